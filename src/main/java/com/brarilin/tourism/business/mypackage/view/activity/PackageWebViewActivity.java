package com.brarilin.tourism.business.mypackage.view.activity;

import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;

/**
 * 套餐商城的网页（bundle 的 web_url），与通用网页界面相同。
 */
public class PackageWebViewActivity extends CommonWebViewActivity {
}
