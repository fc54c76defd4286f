/*
 * Fetches an HTML document from a URL and keeps a copy in a per-file disk cache under the app's
 * cache directory in a "tnkad" folder. loadHtml turns the URL's last path segment into a file
 * name, getCacheFile resolves that name inside the cache folder, and readHtml then either
 * downloads the page and rewrites the cache file or reads the cached copy. Which one it does
 * depends on how the file's timestamp compares with the caller's minimum. Any failure is logged
 * and yields null.
 */
package com.tnkfactory.ad.mraid;

import android.content.Context;
import android.util.Log;

import com.tnkfactory.ad.FileUtils2;
import com.tnkfactory.ad.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HtmlLoader{
	
	/**
	 * Returns null if building the folder or file throws; the mkdirs result is not checked.
	 */
	private static File getCacheFile(Context context, String fileName){
		File file = null;
		try{
			File cacheDir = new File(context.getCacheDir(), "tnkad");
			if (!cacheDir.exists())
				cacheDir.mkdirs();	
			file = new File(cacheDir, fileName);
		}catch(Exception ex){
			Log.e("tnkad", "loadHtml GICF " + ex.toString());
		}
		return file;
	}
	
	public static String loadHtml(Context context, String url, String exifrommat, long mods){
		String fileName = fileNameOf(url);
		if(fileName == null)
			return null;
		
		// A null cacheFile makes readHtml throw on exists(), which its catch turns into a null
		// result.
		File cacheFile = getCacheFile(context, fileName);
		return readHtml(cacheFile, url, exifrommat, mods);
	}
	
	private static String readHtml(File fileCache, String url, String exifrommat, long mods){
		
		StringBuilder builder = new StringBuilder();
		String html = null;
		try{
			long modified = 0;
			// An empty cache file counts as missing, so it is downloaded again.
			if(fileCache.exists() && fileCache.length() > 0)
				modified = fileCache.lastModified();

			// download again when there is no cached copy or it is older than mods
			if(modified == 0 || modified < mods){
				URLConnection conn = new URL(url).openConnection();
				conn.setConnectTimeout(7000);
				conn.setReadTimeout(10000);	

				BufferedReader reader = new BufferedReader(new InputStreamReader(
						conn.getInputStream(), "utf-8"));
				try{
					String line;
					while ((line = reader.readLine()) != null) {
						// readLine strips line terminators, so every line, the last included, ends
						// up with a single "\n" appended.
						builder.append(line).append("\n");
					}
				}finally{
					reader.close();
				}
				
				html = builder.toString();
				byte[] aFile = html.getBytes();
				FileUtils2.writeFile(aFile, fileCache);
			}else{
			    BufferedReader reader = new BufferedReader(new FileReader(fileCache));
			    String line;
			    while ((line = reader.readLine()) != null) {
			        builder.append(line).append("\n");
			    }
			    reader.close();
			    html = builder.toString();
			}
			
			
		}catch(Exception ex){
			Logger.e("readHtml : " + ex.toString());
			html = null;
		}catch(AssertionError err){
			Logger.e("readHtml : " + err.toString());
			html = null;
		}
		
		return html;			
	}
	
	private static String fileNameOf(String url){
		String name = null;
		try{	
			if(url != null && url.length() > 0)
				name = url.substring(url.lastIndexOf("/")+1);
		}catch(Exception ex){
			Logger.e("loadHtml GFFU " + url + " : " + ex.toString());
		}
		return name;
	}
	

}
