package com.fenvevia.tzz.ui.mine.set;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.EditorPersonalInformationBean;
import com.fenvevia.tzz.databinding.ActivityAboutAppBinding;
import com.fenvevia.tzz.ui.adapter.EditorPersonalInformationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * About screen that lists app information as key/value rows. Right now there is one row, the
 * current version.
 */
public class AboutAppActivity extends BaseActivity {

    public ActivityAboutAppBinding binding;
    public Context context;

    public EditorPersonalInformationAdapter adapter;
    public List<EditorPersonalInformationBean> list = new ArrayList<>();

    private void initView(){
        binding.titleLayout.titleText.setText(R.string.about);
        binding.titleLayout.leftImage.setOnClickListener(onClickListener);
        // Rows are added to list before list is handed to the adapter at the end of initView.
        EditorPersonalInformationBean bean = new EditorPersonalInformationBean();
        bean.setKey("当前版本");
        bean.setValue(MyApplication.appVersion);
        list.add(bean);
        adapter = new EditorPersonalInformationAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.Z0(list);
    }

    /**
     * Only the back arrow uses this listener, and it closes the screen.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == binding.titleLayout.leftImage){
                finish();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView, which uses it for the layout manager.
        context = this;
        binding = ActivityAboutAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

}
