package com.mivalio.utility

import ImagePicker
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.mivalio.BuildConfig
import com.mivalio.R
import com.mivalio.appdata.AppManager
import com.mivalio.appdata.Restring
import java.io.File

/**
 * Image picking for the task form. Gallery picks come through ImagePicker and reach the callback
 * given to initPicker; a camera shot goes to cameraImage and comes back to the activity's
 * onActivityResult with cameraRequestCode (isCamera tells the two apart).
 */
class ImageUtils(private val activity: Activity) {
    var cameraRequestCode = 0
    var galleryRequestCode = 0
    @JvmField
    var isCamera = false
    /** Where the last camera shot is written. */
    var cameraImage: File? = null
        private set
    private var picker: ImagePicker? = null

    fun interface PickerCallback {
        fun onImagesPicked(imageUris: List<Uri>, requestCode: Int)
    }

    /** Must run while the activity is being created (the picker registers its result handlers). */
    fun initPicker(activity: Activity, callback: PickerCallback, requestCode: Int) {
        picker = ImagePicker(activity as? FragmentActivity, null) { uris -> callback.onImagesPicked(uris, requestCode) }
    }

    /** The camera / gallery chooser. */
    fun showChooser() {
        isCamera = false
        picker?.showChooserDialog(1) { openCamera() }
    }

    /** Asks for the camera permission first (request code 2) when it is missing. */
    fun openCamera() {
        isCamera = true
        if (!AppManager.getInstance().askUserToGrantPermission(activity, arrayOf(Manifest.permission.CAMERA),
                Restring.getString(activity, R.string.please_grant_permission_to_access_camera), 2)) {
            return
        }
        try {
            val file = File.createTempFile("IMG_", ".jpeg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            cameraImage = file
            val uri = FileProvider.getUriForFile(activity, BuildConfig.APPLICATION_ID + ".provider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            activity.startActivityForResult(intent, cameraRequestCode)
        } catch (e: Exception) {
            Log.e("ImageUtils", "camera: " + e.message)
        }
    }
}
