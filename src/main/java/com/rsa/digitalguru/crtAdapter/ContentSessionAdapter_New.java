/*
 * Shows CourseThumnailDisplay items as rows with a name and an optional thumbnail. Items with an
 * empty file type show only their name. For the others, the last segment of the thumbnail path is
 * encrypted with ContentEncryption and its digits are remapped to letters. The file "<that
 * name>.rtf" is then read from a storage directory chosen by API level and decoded as a bitmap.
 * The name fields are instance state overwritten on every bind, and a row click reports its layout
 * position.
 */
package com.rsa.digitalguru.crtAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.digitalguru.Encrypt.ContentEncryption;
import com.rsa.digitalguru.R;
import com.rsa.digitalguru.crtStaticModel.CourseThumnailDisplay;
import com.rsa.digitalguru.crtStaticModel.RecyclerViewClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ContentSessionAdapter_New extends RecyclerView.Adapter<ContentSessionAdapter_New.CCViewHolder>{
    /**
     * Each adapter instance uses its own listener.
     */
    private RecyclerViewClickListener itemListener;
    LayoutInflater inflater;
    List<CourseThumnailDisplay> items = Collections.emptyList();
    protected Context context;
    ContentEncryption encryptor;
    /**
     * Shared scratch fields: each bind overwrites them, so their values only describe the row most
     * recently bound.
     */
    String fileName = "", encryptedName = "", encryptedExtension = "", encryptedFileName = "";


    public ContentSessionAdapter_New(Context context, List<CourseThumnailDisplay> data, RecyclerViewClickListener recyclerViewClickListener) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = data;
        this.itemListener = recyclerViewClickListener;
        // One encryptor per adapter; its key field is used for every name it encrypts.
        encryptor = new ContentEncryption();

    }

    public class CCViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView image;

        public CCViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img_seestion_type);
            nameText = (TextView) itemView.findViewById(R.id.textview_sesstion_name);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CCViewHolder holder, int position) {
        if (items.size() > 0) {
            // The loop body reads only position, never i, so each of the items.size() passes binds
            // the same item and gives the same result.
            for(int i = 0; i < items.size(); i++) {
                String file_Url = "" + i;
                // A null file type throws here; only the exact empty string takes the name-only
                // branch.
                if(items.get(position).getFile_type().equals("")) {
                    holder.image.setVisibility(View.GONE);
                    holder.nameText.setText(items.get(position).getContent_name());

                } else {
                    holder.image.setVisibility(View.VISIBLE);
                    File internalStorage;
                    Environment.getExternalStorageDirectory();

                    if(24 <= Build.VERSION.SDK_INT){
                        //API 24 or later
                        String path  = "/sdcard/Android/data/com.rsa.digitalguru/files/.sarathi/";
                        // Only a directory reference; nothing checks that it exists, so a missing
                        // directory shows up as FileNotFoundException when the file is opened.
                        internalStorage = new File(path);
                    }else{
                        String path  = "/sdcard/.sarathi/";
                        //API 23 or earlier
                        internalStorage = new File(path);
                    }

                    try{
                        // String.valueOf turns a null path into the text "null" instead of
                        // throwing.
                        fileName = String.valueOf( items.get(position).getThumbnail_image_path());
                        // Keeps the text after the last '/', or the whole string if there is none.
                        // For example, "img/course/pic.png" becomes "pic.png".
                        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);

                        // For "pic.png" this gives "png"; a name with no dot yields the whole
                        // name.
                        String fileExt = fileName.substring(fileName.lastIndexOf(".") + 1);

                        // The extension is encrypted on its own and, unlike the name, is not
                        // digit-remapped below.
                        encryptedExtension = String.valueOf(encryptor.encrypt(fileExt,encryptor.key));
                        encryptedName =  String.valueOf(encryptor.encrypt(fileName,encryptor.key)).trim();
                        // Removes slashes and apostrophes and maps digits 1–9 and 0 to a–i and j,
                        // which leaves only letters and other symbols. For example, "x1/0" becomes
                        // "x10", then "xa0", then "xaj". The patterns are single literal
                        // characters, so replaceAll behaves like replace.
                        encryptedName = encryptedName.replace("/","");
                        encryptedName =  encryptedName.replaceAll("1","a");
                        encryptedName =  encryptedName.replaceAll("2","b");
                        encryptedName =  encryptedName.replaceAll("3","c");
                        encryptedName =  encryptedName.replaceAll("4","d");
                        encryptedName =  encryptedName.replaceAll("5","e");
                        encryptedName =  encryptedName.replaceAll("6","f");
                        encryptedName =  encryptedName.replaceAll("7","g");
                        encryptedName =  encryptedName.replaceAll("8","h");
                        encryptedName =  encryptedName.replaceAll("9","i");
                        encryptedName =  encryptedName.replaceAll("0","j");
                        encryptedName =  encryptedName.replaceAll("/","");
                        encryptedName =  encryptedName.replaceAll("'","");
                        // This name uses the encrypted extension, but the file opened below is
                        // encryptedName plus ".rtf" instead.
                        encryptedFileName = encryptedName +"."+encryptedExtension;

                        String s = " File Name fileName: "+ fileName+ " fileext: "+ fileExt+ " fileName_encrptd: "+
                                encryptedName+ " fileNameext_encrptd: "+ encryptedExtension+ " fileName_encdecryptd: "+ encryptedFileName;



                    } catch (IOException e) {
                        // After any failure the fields keep whatever the last completed step left
                        // in them, and the lookup below still runs with that name.
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        encryptedName = encryptedName+".rtf";
                        File rtf = new File(internalStorage, encryptedName);
                        String msg = "" + encryptedName;

                        // The stream is closed after use. decodeStream returns null for content that
                        // is not an image, which clears the image view.
                        InputStream inputStream = new FileInputStream(rtf);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                        holder.image.setImageBitmap(bitmap);
                        // The name is set here when the file opens, and in the catch below when
                        // the thumbnail is missing.
                        holder.nameText.setText(items.get(position).getContent_name());
                        inputStream.close();
                    } catch (FileNotFoundException e) {
                        // no thumbnail file on storage: the name is set and the image cleared
                        holder.image.setImageDrawable(null);
                        holder.nameText.setText(items.get(position).getContent_name());
                    } catch (IOException e) {
                        // Covers read errors during decoding and closing; the row then keeps
                        // whatever image and name it had before.
                        e.printStackTrace();
                    }
                }
            }
        }



    }
    @Override
    public ContentSessionAdapter_New.CCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { // This function to hold the view
        View view = inflater.inflate(R.layout.matirial_item, parent, false);
        final ContentSessionAdapter_New.CCViewHolder holder = new ContentSessionAdapter_New.CCViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trigger the callback when clicked with the clicked item view & the position
                itemListener.onRecycleViewClick(v, holder.getLayoutPosition() );
            }
        });
        return holder;
    }
}
