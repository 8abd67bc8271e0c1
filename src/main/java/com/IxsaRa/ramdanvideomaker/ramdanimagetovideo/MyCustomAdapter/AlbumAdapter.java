/*
 * Backs a grid of saved videos from a list of file names. Each row shows a micro video thumbnail,
 * the file name and a share button. The thumbnail path is built from external storage plus
 * Global.foldername, while sharing uses Global.shareoutputvideo as its prefix, so both prefixes
 * must lead to where the listed files live. Tapping share opens an ACTION_SEND chooser through the
 * context given to the constructor.
 */
package com.IxsaRa.ramdanvideomaker.ramdanimagetovideo.MyCustomAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxsaRa.ramdanvideomaker.ramdanimagetovideo.Global;
import com.IxsaRa.ramdanvideomaker.ramdanimagetovideo.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {

	Context mContext;
	private LayoutInflater inflater;
	List<String> name = new ArrayList<>();

	public AlbumAdapter(Context c, List<String> names) {
		mContext = c;
		// Only the reference is stored, so the adapter reads whatever the caller's list holds when
		// rows are drawn.
		name = names;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return name.size();
	}

	@Override
	public Object getItem(int i) {

		return name.get(i);
	}

	@Override
	public long getItemId(int i) {

		// The position doubles as the id, so an id follows the row's place in the list and not the
		// file it shows.
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {

		View rowView = inflater.inflate(R.layout.singlerow_item, null);
		ViewHolder holder = new ViewHolder();

		holder.img_videothumb = rowView
				.findViewById(R.id.imag_vidothumb);
		holder.tvVideoName = rowView.findViewById(R.id.tv_name);
		holder.img_share = rowView.findViewById(R.id.img_share);

		// The holder is attached to the row view so its child views stay reachable through getTag.
		rowView.setTag(holder);

		// Final so the share listener below can capture the path belonging to this row.
		final String filePath = Global.shareoutputvideo + name.get(i);
		// MICRO_KIND asks for the smallest thumbnail, and the frame is decoded each time getView
		// runs for a row.
		Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(Environment
				.getExternalStorageDirectory().getPath()
				+ "/"
				+ Global.foldername + "/" + name.get(i), MediaStore.Images.Thumbnails.MICRO_KIND);

		holder.img_videothumb.setImageBitmap(thumbnail);
		holder.tvVideoName.setText(name.get(i));
		holder.img_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				sharevideo(filePath);
			}
		});

		return rowView;
	}

	public void sharevideo(String filepath) {
		Intent mvideoshare = new Intent();
		mvideoshare.setAction(Intent.ACTION_SEND);
		mvideoshare.putExtra(Intent.EXTRA_STREAM, Uri.parse(filepath));
		mvideoshare.setType("video/*");
		mContext.startActivity(Intent.createChooser(mvideoshare,
				"Send video via:"));
	}

	private class ViewHolder {
		ImageView img_videothumb, img_share;
		TextView tvVideoName;
	}
}
