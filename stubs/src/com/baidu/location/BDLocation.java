// Stand-in for the Baidu location SDK: one fix's address (country, province, city).
package com.baidu.location;

public class BDLocation {
    public String country;
    public String province;
    public String city;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
