/*
 * Shows one list entry whose tap asks the update agent for the newest release, with the popup on
 * and no listener, so any dialog comes from the agent itself.
 */
package com.normelor.netease;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qiaobaida.lxzh65.R;
import com.umeng.update.UmengUpdateAgent;

/**
 * 设置界面：its one entry checks for an update, and the update agent shows its own dialog.
 */
public class Setting extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new String[] { getString(R.string.setting_update) }));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		//检查更新，由更新组件自己弹出对话框
		UmengUpdateAgent.setUpdateAutoPopup(true);
		// The agent's settings are static and outlive each call, so a listener left by another
		// screen's check would otherwise also receive this result.
		UmengUpdateAgent.setUpdateListener(null);
		UmengUpdateAgent.update(this);
	}
}
