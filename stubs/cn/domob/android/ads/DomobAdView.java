/*
 * Stand-in for the Domob ads SDK's banner view: an ad service, not rebuilt here. It shows a plain
 * placeholder of the requested size with the word 广告 and reports to its listener.
 */
package cn.domob.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class DomobAdView extends TextView {

	private final int widthDp;
	private final int heightDp;
	private Context current;
	private DomobAdEventListener listener;

	/** @param size "WIDTHxHEIGHT" in dp, such as "320x50" */
	public DomobAdView(Context context, String publisherId, String placementId, String size) {
		super(context);
		String[] wh = size.split("x");
		widthDp = Integer.parseInt(wh[0]);
		heightDp = Integer.parseInt(wh[1]);
		current = context;
		setText("广告");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1565C0);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDomobAdClicked(DomobAdView.this);
				}
			}
		});
	}

	public void setAdEventListener(DomobAdEventListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			current = listener.onDomobAdRequiresCurrentContext();
			requestLayout();
			listener.onDomobAdReturned(this);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = current.getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(widthDp * density), Math.round(heightDp * density));
	}
}
