/*
 * Shows a dialog with a course name and a QR image and lets the user save that image to the
 * gallery. The name and URL are stored in the fragment arguments and read back in onCreate.
 * onCreateDialog then builds the view and loads the image, and onStart fixes the window width. An
 * empty URL shows a bundled QR bitmap. Otherwise Glide loads the URL into the ImageView, and
 * saving takes the bitmap from that view.
 */
package com.melsanor.study;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import unnamed.DensityUtils;
import unnamed.ImageUtils;
import unnamed.MediaUtils;
import com.bumptech.glide.Glide;
import androidx.appcompat.app.AlertDialog;

public class QRCodeFragment extends DialogFragment {
    public String courseName;
    public String imageUrl;
    public Bitmap bitmap;

    public TextView courseNameText;
    public View closeLayout;
    public ImageView qrCodeImage;
    public Button saveButton;

    /**
     * Needed so the fragment manager can recreate the fragment; on its own it sets no arguments,
     * and onCreate would then fail.
     */
    public QRCodeFragment() {
    }

    /**
     * The values go in the arguments too, which the fragment manager keeps when it rebuilds the
     * dialog.
     */
    public QRCodeFragment(String courseName, String imageUrl) {
        this.courseName = courseName;
        this.imageUrl = imageUrl;
        Bundle arguments = new Bundle();
        arguments.putString("course_name", courseName);
        arguments.putString("image_url", imageUrl);
        setArguments(arguments);
    }

    public static QRCodeFragment newInstance(String courseName, String imageUrl) {
        return new QRCodeFragment(courseName, imageUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so the fragment must be created with
        // the two-argument constructor or newInstance.
        courseName = requireArguments().getString("course_name");
        imageUrl = requireArguments().getString("image_url");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated with a null parent because the AlertDialog supplies its own
        // container.
        View view = LayoutInflater.from(requireActivity().getApplicationContext()).inflate(R.layout.fragment_qrcode, null);
        courseNameText = view.findViewById(R.id.qr_course_name);
        closeLayout = view.findViewById(R.id.qr_close_layout);
        qrCodeImage = view.findViewById(R.id.qr_code_image);
        saveButton = view.findViewById(R.id.qr_save_button);

        courseNameText.setText(courseName);
        closeLayout.setOnClickListener(v -> {
            dismiss();
        });

        // A long press saves the image without the saved-image notice; only the button calls
        // MediaUtils on success.
        qrCodeImage.setOnLongClickListener(v -> {
            saveBitmapToGallery(bitmap);
            return true;
        });
        saveButton.setOnClickListener(v -> {
            if (saveBitmapToGallery(bitmap)) {
                MediaUtils.onImageSaved(getContext().getApplicationContext());
            }
        });

        // The bitmap field is set only here; when Glide loads a URL it stays null, and saving
        // falls back to the ImageView's drawable.
        if (TextUtils.isEmpty(imageUrl)) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qr_code);
            qrCodeImage.setImageBitmap(bitmap);
        } else {
            Glide.with(getContext())
                    .load(Uri.parse(imageUrl))
                    .into(qrCodeImage);
        }

        Dialog dialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .create();
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog width is set to 285dp, converted to pixels. It is set in onStart because the
        // dialog window exists by then.
        layoutParams.width = DensityUtils.dp2px(requireActivity().getApplicationContext(), 285);
        window.setAttributes(layoutParams);
    }

    /**
     * Whether the image was saved; nothing is saved while the remote image has not loaded.
     */
    public final boolean saveBitmapToGallery(Bitmap bitmap) {
        Bitmap targetBitmap = bitmap;
        if (targetBitmap == null) {
            // Returns false when the remote image has not loaded yet or Glide supplied a drawable
            // that is not a BitmapDrawable.
            if (!(qrCodeImage.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            targetBitmap = ((BitmapDrawable) qrCodeImage.getDrawable()).getBitmap();
        }
        // Using the current time in milliseconds gives each saved file a new name.
        String fileName = "sophon-" + System.currentTimeMillis() + ".png";
        return ImageUtils.saveBitmap(requireActivity(), targetBitmap, fileName);
    }
}
