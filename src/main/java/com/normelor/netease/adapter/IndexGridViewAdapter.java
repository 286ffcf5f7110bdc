/*
 * Feeds the home grid. The count and item text come from the grid_titles string array, and each
 * cell pairs the title at its position with the icon at the same index in a fixed table of nine
 * drawables.
 */
package com.normelor.netease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiaobaida.lxzh65.R;

/**
 * 首页九宫格适配器：nine cells, each an icon and a title.
 */
public class IndexGridViewAdapter extends BaseAdapter {

	/**
	 * grid_titles may hold at most nine entries, because getView indexes this table by the same
	 * position.
	 */
	private static final int[] ICONS = { R.drawable.grid_icon_0, R.drawable.grid_icon_1,
			R.drawable.grid_icon_2, R.drawable.grid_icon_3, R.drawable.grid_icon_4,
			R.drawable.grid_icon_5, R.drawable.grid_icon_6, R.drawable.grid_icon_7,
			R.drawable.grid_icon_8 };
	private final Context context;
	private final String[] titles;

	public IndexGridViewAdapter(Context context) {
		this.context = context;
		this.titles = context.getResources().getStringArray(R.array.grid_titles);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when the grid offers no recycled cell. The icon and title are set every
		// time, because a reused cell still shows its previous position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.grid_item_icon)).setImageResource(ICONS[position]);
		((TextView) convertView.findViewById(R.id.grid_item_title)).setText(titles[position]);
		return convertView;
	}
}
