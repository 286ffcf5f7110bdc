/*
 * Runs the same nine-cell grid screen without a banner, using a single interstitial ad that the
 * header icon and the last grid cell both show. onCreate sets the layout, binds the header icon,
 * creates and starts loading the ad, wires the grid, and then sets up the update check, error
 * reporting and feedback notifications. The ad is requested again after each dismissal or failed
 * show. Back asks for confirmation before ending the process.
 */
package com.normelor.netease;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobInterstitialAd;
import cn.domob.android.ads.DomobInterstitialAdListener;

import com.normelor.netease.adapter.IndexGridViewAdapter;
import com.normelor.netease.common.UIHelper;
import com.qiaobaida.lxzh65.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * Every grid cell except the last opens a page in a web view; the last one and the header icon
 * share ShowDuoMengAd.
 */
public class NineGridAds extends Activity {

	public static final String TAG = "NineGrid";
	private static final String ADSAGE_LOG_TAG = "ADF";
	private AppContext appContext;//全局Context
	private TextView mHeadTitle;// 标题文本控件
	private ImageButton mHeadSearch;// 标题栏按钮控件
	WebView mWebView;// 界面
	WebView mWebView2;// 界面
	private RadioButton[] mButtons;
	private int mViewCount;
	private int mCurSel;
	private String[] mHeadTitles;
	/** 表示首页的GridView网格视图 **/
	private GridView gvIndex;
	/** 表示热点的GridView网格视图 **/
	private GridView gvHot;
	private GridView gvTab1;
	private GridView gvTab2;
	private RadioButton rbIndex;
	private RadioButton rbBlog;
	private RadioButton rbHot;
	private RadioButton rbSet;
	ImageView set_image=null;
	private String web_url;
	private long my_point=5 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nine_grid_no_flow);
		/* 标题栏文本 */
		initHeadView();
		// The listener is installed before mInterstitialAd is created, but clicks only arrive
		// after onCreate returns, when DuoMengAdsInit has already set it.
		HeadSetInit();
		DuoMengAdsInit() ;
		initListView();
		UMengInit();
	}
	
	/**
	 * Starts the update check, then error reporting, then shows new feedback replies as an alert
	 * dialog, with a back button visible on the feedback screen.
	 */
	public void UMengInit(  ){
		UMengUpdate();
		MobclickAgent.onError(this);
		UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
		UMFeedbackService.setGoBackButtonVisible();
	}
	
	public void HeadSetInit(){
		set_image = (ImageView)findViewById(R.id.main_head_set);	
		set_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowDuoMengAd() ;
			}
		});
	}
	
	
	
	
	/**
	 * Update results follow the same rules as in NineGrid: status 0 shows the dialog, 3 shows a
	 * toast, and other values are ignored.
	 */
	public void UMengUpdate(){
		//检查更新
		UmengUpdateAgent.update(this);
		//不自动弹出更新对话框
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 0: // has update
					UmengUpdateAgent.showUpdateDialog(NineGridAds.this, updateInfo);
					break;
				case 1: // has no update
					break;
				case 2: // none wifi
					break;
				case 3: // time out
					Toast.makeText(NineGridAds.this, "超时", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
		UmengUpdateAgent.setOnDownloadListener(new UmengDownloadListener() {
			@Override
			public void OnDownloadEnd(int result) {
				Toast.makeText(NineGridAds.this, "download result : " + result, Toast.LENGTH_SHORT)
						.show();
			}

		});
	}	
	

	DomobInterstitialAd mInterstitialAd;
	
	/**
	 * Creates the interstitial, attaches the listener and requests the first ad, so it may be
	 * ready before the first tap.
	 */
	public void DuoMengAdsInit(){
		mInterstitialAd = new DomobInterstitialAd(this, "YOUR_DOMOB_PUBLISHER_ID",
				"YOUR_DOMOB_INTERSTITIAL_PLACEMENT_ID", "300x250");
		// 设置广告监听器
		mInterstitialAd.setInterstitialAdListener(new DomobInterstitialAdListener() {

			@Override
			public void onInterstitialAdReady() {
				Log.i("DomobSDKDemo", "onAdReady");
			}

			@Override
			public void onLandingPageOpen() {
				Log.i("DomobSDKDemo", "onLandingPageOpen");
			}

			@Override
			public void onLandingPageClose() {
				Log.i("DomobSDKDemo", "onLandingPageClose");
			}

			@Override
			public void onInterstitialAdPresent() {
				Log.i("DomobSDKDemo", "onInterstitialAdPresent");
			}

			// Reloads right after a close, so the header icon or cell 8 can show another ad later.
			@Override
			public void onInterstitialAdDismiss() {

				// 加载下一条广告
				mInterstitialAd.loadInterstitialAd();

				Log.i("DomobSDKDemo", "onInterstitialAdDismiss");
			}

			// Failures are only logged; the retry comes from ShowDuoMengAd when the ad is not
			// ready.
			@Override
			public void onInterstitialAdFailed(DomobAdManager.ErrorCode errorCode) {

				Log.i("DomobSDKDemo", "onInterstitialAdFailed");
			}

			@Override
			public void onInterstitialAdLeaveApplication() {

				Log.i("DomobSDKDemo", "onInterstitialAdLeaveApplication");
			}

		});

		// 加载广告
		mInterstitialAd.loadInterstitialAd();
	}
	
	/**
	 * Example: an early tap finds no ad ready, shows the toast and requests a load; a later tap
	 * after onInterstitialAdReady shows the ad.
	 */
	public void ShowDuoMengAd(  ){
		if (mInterstitialAd.isInterstitialAdReady()) {
			mInterstitialAd.showInterstitialAd(this);
		} else {
			Toast.makeText(this, "亲，人家还没准备好呢，稍后再试哦！", Toast.LENGTH_SHORT).show();
			Log.i("DomobSDKDemo", "Interstitial Ad is not ready");
			// 加载下一条广告
			mInterstitialAd.loadInterstitialAd();
		}
	  }
	
	/**初始化标题栏*/
	private void initHeadView() {
		mHeadTitle = (TextView) findViewById(R.id.main_head_title);
	}

	
	
	/** 首页网格界面 **/
	private void initListView() {
		initIndexListView() ;
	}

	/** 首页网格界面 **/
	private void initIndexListView() {
		// The adapter supplies the cells; taps go to IndexItemClickListener.
		gvIndex = (GridView) findViewById(R.id.grid_index);
		gvIndex.setAdapter(new IndexGridViewAdapter(this));
		gvIndex.setOnItemClickListener(new IndexItemClickListener());
	}


	
	private void localHtml() {
		try {
			// Errors while loading the bundled error page are printed and otherwise ignored.
			mWebView.loadUrl("file:///android_asset/html/404.html");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 使用一个函数封装Runnable对象。
	 */
	public void loadurl(final WebView view, final String url) {
		// The load is posted to the UI thread, where WebView calls must run.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.loadUrl(url);
			}
		});
	}

	
	@Override  
    public void onResume(){  
       Log.w(TAG, "Activity1.OnResume()");  
       super.onResume() ;
       // Analytics session start, matched by onPause below.
       MobclickAgent.onResume(this);
    }  
	@Override 
    public void onPause(){  
       Log.w(TAG, "Activity1.onPause()");  
       super.onPause();    
       MobclickAgent.onPause(this);
     }  
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is consumed (returns true) and opens the confirm dialog; other keys use the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {  //点击返回键
			   //返回键退出
			  Exit(this) ;
			  result = true;
			  } else {
			  result = super.onKeyDown(keyCode, event);
			  }
			  return result;
	}
	/**
	 * Confirm ends the whole process with System.exit(0); cancel only closes the dialog.
	 */
	public static void Exit( Context cont ){
    AlertDialog.Builder builder = new AlertDialog.Builder(cont);
    builder.setTitle(R.string.app_menu_surelogout);
    builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            System.exit(0);
        }
    });
    builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    });
    builder.show();
	}
	/** 表格点击监听事件 **/
	private class IndexItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Positions 0 to 7 open URLs through showWebView, 8 shows the interstitial, and any
			// other position does nothing.
			switch (position) {
			case 0:
				UIHelper.showWebView(view.getContext(), "http://m.xinjunshi.com/a/huandeng/");
				break;
			case 1:
				UIHelper.showWebView(view.getContext(), "http://m.xinjunshi.com/a/redian/");
				break;
			case 2:
				UIHelper.showWebView(view.getContext(), "http://m.xinjunshi.com/guanzhu/");
				break;
			case 3:
				UIHelper.showWebView(view.getContext(), "http://m.xinjunshi.com/guanchashi/");
				break;
			case 4:
				UIHelper.showWebView(view.getContext(), "http://m.xinjunshi.com/a/waimei/");
				break;
			case 5:
				UIHelper.showWebView(view.getContext(), "http://m.xinjunshi.com/fangwu/");
				break;
			case 6:
				UIHelper.showWebView(view.getContext(), "http://m.xinjunshi.com/zhanyi/");
				break;
			case 7:
				UIHelper.showWebView(view.getContext(), "http://m.sohu.com/c/8/?_once_=000025_top_junshi_v3");
				break;
			case 8:
				ShowDuoMengAd() ;
				break;
			}
		}
	}
}
