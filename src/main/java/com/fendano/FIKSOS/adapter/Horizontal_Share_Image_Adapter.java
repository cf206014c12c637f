/*
 * Shows a horizontal list of shareable media items, drawing image thumbnails with Glide and hiding
 * the thumbnail for URLs ending in .mp4, .mp3 or .mvo. Tapping a thumbnail flips the checked flag
 * stored on the ShareImageVO itself and shows or hides a check mark, with at most ten items
 * checked at once. When an item becomes checked, a background thread downloads its image, writes
 * it to a cache file through saveImage and stores the returned content URI on the item.
 * getSelected reads the checked flags back from the same objects, so selection state and saved
 * URIs travel together.
 */
package com.fendano.FIKSOS.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.vos.ShareImageVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class Horizontal_Share_Image_Adapter extends RecyclerView.Adapter<Horizontal_Share_Image_Adapter.MyViewHolder> {

    /**
     * Used for Glide requests, toasts and the FileProvider lookup in saveImage.
     */
    private Context mContext;
    private int selectedIndex;
    /**
     * The adapter keeps and hands out this same list through getAll, so the checked flags on its
     * items are the whole selection state.
     */
    private ArrayList<ShareImageVO> AllShareImageData;

    public Horizontal_Share_Image_Adapter(Context context, ArrayList<ShareImageVO> AllShareImageData) {
        this.mContext = context;
        this.AllShareImageData = AllShareImageData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hrz_share_image_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ShareImageVO Data = AllShareImageData.get(position);

        Log.v("log_tag", "Final URL " + Data.getImageURL());

        // Video and audio URLs leave the thumbnail GONE, and a GONE view gets no touches, so those
        // rows cannot be selected.
        if (!Data.getImageURL().endsWith(".mp4")) {
            if (Data.getImageURL().endsWith(".mp3") || Data.getImageURL().endsWith(".mvo")) {
                holder.img_AllDisplay.setVisibility(View.GONE);
            } else {
                holder.img_AllDisplay.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(Data.getImageURL()
                ).placeholder(R.drawable.bg_placeholder).into(holder.img_AllDisplay);
            }
        } else {
            holder.img_AllDisplay.setVisibility(View.GONE);
        }

        // Holders are recycled, so the check mark must be reset from this item's flag or a mark
        // from another row could show.
        holder.img_Checked.setVisibility(Data.isChecked() ? View.VISIBLE : View.GONE);

        holder.img_AllDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag", "Check " + Data.isChecked());
                Log.v("log_tag", "Check " + getSelected().size());

                // Unchecking is always allowed; it clears the flag but leaves any URI already
                // saved on the item.
                if (Data.isChecked()) {
                    Data.setChecked(!Data.isChecked());
                    holder.img_Checked.setVisibility(Data.isChecked() ? View.VISIBLE : View.GONE);
                } else {
                    // The count is taken before this item is checked, so with 9 checked the tap
                    // succeeds and makes 10, and the next unchecked tap gets the toast.
                    if (getSelected().size() < 10) {
                        Data.setChecked(!Data.isChecked());
                        holder.img_Checked.setVisibility(Data.isChecked() ? View.VISIBLE : View.GONE);

                        // downloaded off the main thread, where network access is refused
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //Get the Images and save them into a local path to use again later.
                                    Bitmap bmp = BitmapFactory.decodeStream(new URL(Data.getImageURL()).openConnection().getInputStream());

                                    // The URI is set later on the worker thread, so a caller
                                    // reading it right after the tap may still see the earlier
                                    // value; a stream that decodes to no bitmap stores null.
                                    Data.setImageSelectionURI(saveImage(mContext, bmp));
                                } catch (final IOException e) {
                                    System.out.println(e);
                                }
                            }
                        }).start();
                    } else {
                        Toast.makeText(mContext, "You Selected max limit of Images", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Stores the index and rebinds every row.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return AllShareImageData.size();
    }

    public ArrayList<ShareImageVO> getAll() {
        return AllShareImageData;
    }

    /**
     * Builds a new list in adapter order on each call, empty when nothing is checked.
     */
    public ArrayList<ShareImageVO> getSelected() {
        ArrayList<ShareImageVO> selected = new ArrayList<ShareImageVO>();
        for (int i = 0; i < AllShareImageData.size(); i++) {
            if (AllShareImageData.get(i).isChecked()) {
                selected.add(AllShareImageData.get(i));
            }
        }
        return selected;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_AllDisplay, img_Checked;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.img_AllDisplay = (ImageView) itemView.findViewById(R.id.share_img_display);
            this.img_Checked = (ImageView) itemView.findViewById(R.id.img_checked);
        }
    }

    // Writes the bitmap as a PNG into the cache "images" folder and returns a FileProvider URI for it; null when there is no bitmap (data that isn't an image)
    public static Uri saveImage(Context context, Bitmap image) {
        Uri imageUri = null;
        if (image == null) {
            return imageUri;
        }
        File directory = new File(FacebookSdk.getCacheDir(), "images");
        Random rand = new Random();
        // nextInt(889) gives 0 to 888, so adding 111 yields 111 to 999 and names from
        // shared_image111.png to shared_image999.png.
        int randomNum = rand.nextInt((999 - 111) + 1) + 111;
        try {
            // An existing folder is left as is.
            directory.mkdirs();
            File file = new File(directory, "shared_image" + randomNum + ".png");
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 is ignored.
            image.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.flush();
            fOut.close();
            // The authority, package name plus ".provider", must match a FileProvider declared in
            // the manifest that exposes this cache folder.
            imageUri = FileProvider.getUriForFile(context, Tags.PACKAGENAME + ".provider", file);
        } catch (IOException e) {
            Log.v("log_tag", "IOException while trying to write file for sharing: " + e.getMessage());
        }
        return imageUri;
    }
}
