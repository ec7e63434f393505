/*
 * Language picker. It shows the names from mult_language_names as a single-choice list and
 * pre-checks the row whose code matches UserManager's saved app language. A tap saves the code at
 * that position and closes the screen. The names array and the codes array must have the same
 * order and length, because a row position is used as an index into mLanguageCodes.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.R;
import com.test.UserManager;

import java.util.Arrays;

/**
 * 多语言：选应用的语言，保存为 UserManager 的 app 语言后关闭。
 */
public class MultLanguageActivity extends BaseActivity {
    public ListView mListView;
    /**
     * Loaded in initData, which onCreate calls before initView because initView needs the codes.
     */
    public String[] mLanguageCodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mult_language);
        mListView = (ListView) findViewById(R.id.mult_language_list);
        initData();
        initView();
    }

    @Override
    public void initData() {
        mLanguageCodes = getResources().getStringArray(R.array.mult_language_codes);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title_tv_title)).setText(R.string.mult_language_title);
        findViewById(R.id.common_title_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, getResources().getStringArray(R.array.mult_language_names)));
        // indexOf gives -1 when the saved language is not among the codes.
        mListView.setItemChecked(Arrays.asList(mLanguageCodes).indexOf(UserManager.getInstance(this).getAppLanguage()), true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code is looked up by the tapped position. For example, the third row saves
                // mLanguageCodes[2].
                UserManager.getInstance(MultLanguageActivity.this).setAppLanguage(mLanguageCodes[position]);
                finish();
            }
        });
    }

    @Override
    public void initDateToView() {

    }
}
