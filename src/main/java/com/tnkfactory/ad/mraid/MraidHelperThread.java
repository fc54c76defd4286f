/*
 * Runs HtmlLoader on a background HandlerThread and reports the results to an HtmlListener on the
 * main looper. loadHtmlInBackground posts the load to a worker Handler bound to this thread's
 * looper. The worker then sends message 0 to a main-thread Handler whose callback is this object.
 * stopWebView stops a WebView on the main thread and sends message 1. After each delivery,
 * handleMessage either clears the pending work or destroys the thread when that was asked for.
 */
package com.tnkfactory.ad.mraid;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

public class MraidHelperThread extends HandlerThread implements Handler.Callback{
	
	private Handler mainHandler;	
	private HtmlListener listener;

	public interface HtmlListener{
		public void onLoaded(String html);
		public void onStopped();
	}
	
	private Handler workerHandler;	
	private Context context;

	public MraidHelperThread(Context context) {
		super("MraidHelper");
		this.context = context;
		
		// Starting here lets getLooper() in loadHtmlInBackground return this thread's looper.
		start();
	}
	
	public void cancelPendingMessages(){
		if(workerHandler != null)
			workerHandler.removeCallbacksAndMessages(null);
		if(mainHandler != null)
			mainHandler.removeCallbacksAndMessages(null);
	}
	
	public void stopWebView(final WebView webView){
		if(mainHandler == null)
			mainHandler = new Handler(Looper.getMainLooper(), this);
		
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				webView.stopLoading();
				// Queued after stopLoading, so onStopped runs only once loading has been stopped.
				mainHandler.sendEmptyMessage(1);
			}
		});
	}

	public void setListener(HtmlListener hl){
		this.listener = hl;
		
	}
	
	public void loadHtmlAsync(final String url, final String exifrommat, final long mods){
		loadHtmlInBackground(url, exifrommat, mods, false);
	}
	
	public void loadHtmlInBackground(final String url, final String exifrommat, final long minModified, final boolean destroy){

		if(workerHandler == null)
			workerHandler = new Handler(getLooper());

		workerHandler.post(new Runnable() {
			@Override
			public void run() {
				// Runs on this helper thread; a failed load delivers null to onLoaded.
				final String html = HtmlLoader.loadHtml(context, url, exifrommat, minModified);
				
				// Shares the monitor with destroy, so mainHandler cannot be cleared between the
				// null check and the send.
				synchronized (MraidHelperThread.this) {
					if(mainHandler == null)
						mainHandler = new Handler(Looper.getMainLooper(), MraidHelperThread.this);

					// arg1 == 10 asks handleMessage to destroy this thread after delivery
					mainHandler.sendMessage(Message.obtain(mainHandler, 0, destroy?10:0, 0, html));
				}
			}
		});
	}
	
	public void destroy(){

		if (workerHandler != null){
			workerHandler.removeCallbacksAndMessages(null);
			workerHandler = null;
		}
		synchronized (this) {
			if(mainHandler != null){
				mainHandler.removeCallbacksAndMessages(null);
				mainHandler = null;
			}
		}
		try{
			// quitSafely (API 18+) still handles messages that are already due, while quit drops
			// them all.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				quitSafely();
			} else {
				quit();
			}
			interrupt();
		}catch(Exception ex){
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
			case 0:
				if(listener != null)
					listener.onLoaded((String) msg.obj);
				// Either way, other queued work is dropped: if two loads were posted and the
				// second has not started, delivering the first cancels it.
				if(msg.arg1 == 10)
					destroy();
				else
					cancelPendingMessages();
				break;
			case 1:
				if(listener != null)
					listener.onStopped();
				cancelPendingMessages();
				break;
			default:
				// Returning false lets Handler fall back to its own handleMessage for unknown
				// codes.
				return false;
					
		}
		return true;
	}
}
