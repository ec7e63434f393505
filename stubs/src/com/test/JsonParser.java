// Stand-in for Gson under the name JsonParser; hands on to JsonHelper.
package com.test;

public class JsonParser extends JsonHelper {
}
