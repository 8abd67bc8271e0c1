package com.IxsaRa.ramdanvideomaker.ramdanimagetovideo;

import android.os.Environment;

import java.util.ArrayList;

/**
 * Values shared by the screens: the folder of the saved videos, its file Uri prefix for sharing
 * and the full paths of the videos last listed.
 */
public class Global {

	public static String foldername = "RamdanVideo";

	public static String shareoutputvideo = "file://"
			+ Environment.getExternalStorageDirectory().getPath() + "/"
			+ foldername + "/";

	public static ArrayList<String> array = new ArrayList<String>();
}
