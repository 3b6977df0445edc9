/*
 * Fills each grid cell with a game thumbnail for a list of GameInfo entries, loading the entry's
 * thumb through Picasso. Cell size comes from the shared Utils.image_size. When it is nonzero, the
 * image view is forced to that square size and the image is resized to match. When it is zero, the
 * layout's own size and an unresized load are used.
 */
package com.torvalio.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.torvalio.modle.GameInfo;
import com.torvalio.utils.PicassoImageLoader;
import com.torvalio.utils.Utils;
import com.jalbevik.ggirlmakeup.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridImageAdapter extends ArrayAdapter<GameInfo>
{
	Picasso picasso;

	public GridImageAdapter(Context context, List<GameInfo> objects)
	{
		// Resource 0 is passed because getView inflates its own row layout instead of using the
		// adapter's default view.
		super(context, 0, objects);

		// Building an instance of the Picasso library
		picasso = Picasso.with(context);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent)
	{
		// check if row view is created
		if (v == null)
		{
			// inflate the row
			LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = li.inflate(R.layout.lv_picasa_row, null);
		}

		// getting the image view
		ImageView image = (ImageView) v.findViewById(R.id.iv_thumb);
		if (Utils.image_size != 0)
		{
			image.getLayoutParams().width = Utils.image_size;
			image.getLayoutParams().height = Utils.image_size;
		}

		// getting image entry
		GameInfo entry = getItem(position);

		// setting the image if exist
		if (entry.thumb != null)
			if (Utils.image_size != 0)
			{
				PicassoImageLoader.loadResizedImage(picasso, entry.thumb, image, Utils.image_size,
						Utils.image_size);
			} else PicassoImageLoader.loadImage(picasso, entry.thumb, image);

		return v;
	}

}
