/*
 * Lets a screen get images from the camera or the gallery and hands them as a list of Uri to the
 * result callback passed to the constructor. Every launcher is registered at construction, on the
 * activity if there is one and otherwise on the fragment, so the object must be built before its
 * host is started. The camera path checks the permission and asks for it if missing, creates a
 * temp file and launches the capture; the capture callback reads that file from the shared
 * companion field. The gallery path uses the system photo picker for one image, or a multi-select
 * intent whose results fetchUri filters against maxItems. compressImage is separate: it shrinks a
 * file on the IO dispatcher behind a progress dialog and records the output in compressedImage.
 */
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.app.Dialog
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.darub.customer.R
import com.google.android.material.snackbar.Snackbar
import com.mivalio.dialog.ProgressDialog
import com.mivalio.utility.Font
import com.mivalio.utility.ImageCompressor
import com.mivalio.utility.Log
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Expects the activity or the fragment to be non-null; if both are, the launchers register on the
 * activity, while compressImage and cameraPermissionGranted use the fragment first.
 */
@SuppressLint("UseKtx")
class ImagePicker(
    private val activity: FragmentActivity?, private val fragment: Fragment?,
    private val result: (List<Uri>) -> Unit
) {

    /**
     * Kept so that calling showChooserDialog while the dialog is visible dismisses it instead of
     * stacking a second one.
     */
    private var dialog: Dialog? = null
    /**
     * The cap that fetchUri enforces; updateMaxItems only replaces it with a positive value, so it
     * keeps the last positive count across calls.
     */
    private var maxItems = 1

    companion object {

        /**
         * Companion fields are shared by all ImagePicker instances; openCamera sets rawImage
         * before launching and the capture callback reads it, so another instance opening the
         * camera in between replaces it.
         */
        private var rawImage: File? = null
        var compressedImage: File? = null
    }

    /**
     * The camera writes into the EXTRA_OUTPUT file, so the result Intent is not read; on RESULT_OK
     * the file in rawImage is reported, and a cancelled capture reports nothing. With neither host
     * the launcher is null and the safe calls on it do nothing.
     */
    private var captureImage: ActivityResultLauncher<Intent>? =
        activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                rawImage?.let { this@ImagePicker.result(listOf(Uri.fromFile(it))) }
            }
        } ?: fragment?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                rawImage?.let { this@ImagePicker.result(listOf(Uri.fromFile(it))) }
            }
        }

    /**
     * Single selection: the picker returns null when the user backs out, in which case the
     * callback is skipped.
     */
    private val pickMedia = activity?.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            result(listOf(uri))
        }
    } ?: fragment?.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            result(listOf(uri))
        }
    }

    /**
     * Multiple selection goes through a plain intent so fetchUri can read both clipData and data;
     * an empty list, such as after a rejected over-limit pick, is not reported.
     */
    private val pickMultipleMedia = activity?.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val uri = fetchUri(it)
        if (uri.isNotEmpty()) {
            result(uri)
        }
    } ?: fragment?.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val uri = fetchUri(it)
        if (uri.isNotEmpty()) {
            result(uri)
        }
    }

    /**
     * On grant openCamera runs again and now passes its permission check; on denial a snackbar is
     * shown over the content view.
     */
    private val requestPermission = activity?.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            openCamera()
        } else {
            val view = activity.findViewById<View>(android.R.id.content)
            val message =
                activity.resources.getString(R.string.image_picker_screen_alert_permission_not_granted_by_the_user)
            popupSnackbarAlert(view, message)
        }
    } ?: fragment?.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            openCamera()
        } else {
            // requireActivity throws if the fragment is no longer attached.
            val view = fragment.requireActivity().findViewById<View>(android.R.id.content)
            val message =
                fragment.getString(R.string.image_picker_screen_alert_permission_not_granted_by_the_user)
            popupSnackbarAlert(view, message)
        }
    }

    private fun createMultipleMediaIntent(maxItems: Int): Intent {

        // With the system photo picker available, the limit is passed to the picker; otherwise the
        // document picker allows any number of items and only fetchUri enforces maxItems.
        return if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {

            Intent(MediaStore.ACTION_PICK_IMAGES).apply {

                type = "image/*"

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    // Throws IllegalArgumentException when the count is above the system limit;
                    // nothing in openGallery catches it, so it reaches the caller.
                    require(maxItems <= MediaStore.getPickImagesMaxLimit()) {
                        "Max items must be less or equals MediaStore.getPickImagesMaxLimit()"
                    }
                }

                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems)
            }

        } else {

            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {

                type = "image/*"

                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

                if (type == null) {
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                }
            }
        }
    }

    /**
     * The camera button does not open the camera itself; it dismisses the dialog and calls
     * callback, leaving the next step to the caller. For example, showChooserDialog(3) { ... }
     * sets maxItems to 3, and the gallery button then calls openGallery(3), which takes the
     * multi-select path.
     */
    fun showChooserDialog(maxItems: Int = 1, callback: () -> Unit) {

        try {

            if (dialog?.isShowing == true) {

                dialog?.dismiss()

            } else {

                updateMaxItems(maxItems)

                // Initializing our dialog box
                val host = activity ?: fragment?.requireActivity()
                // With both hosts null the !! throws; the catch below logs it and no dialog is
                // shown.
                dialog = Dialog(host!!, R.style.DialogTheme)

                // Setting our main view to the dialog box
                dialog!!.setContentView(R.layout.dialog_image_chooser)

                // Get Dialog Window and set background dim
                val window = dialog!!.window
                window!!.attributes.dimAmount = 0.6f

                // Setting Window flag
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                // Setting cancellable
                dialog!!.setCancelable(true)
                dialog!!.setCanceledOnTouchOutside(true)

                // Getting Views from dialog
                val tvTitle: TextView = dialog!!.findViewById(R.id.tvTitle)
                tvTitle.typeface = Font.getRegular(host)
                val btnCamera: Button = dialog!!.findViewById(R.id.btnCamera)
                btnCamera.typeface = Font.getRegular(host)
                val btnGallery: Button = dialog!!.findViewById(R.id.btnGallery)
                btnGallery.typeface = Font.getRegular(host)

                // Commands
                btnCamera.setOnClickListener {
                    // Dismissed before the callback so the dialog is gone before whatever the
                    // callback opens.
                    dialog!!.dismiss()
                    callback()
                }

                btnGallery.setOnClickListener {
                    dialog!!.dismiss()
                    // Passes on the requested count, so the gallery button honours maxItems.
                    openGallery(maxItems)
                }

                // Show dialog
                dialog!!.show()
            }

        } catch (e: Exception) {
            // Any failure while building the dialog is logged and swallowed; clicks that happen
            // later are outside this try.
            Log.e("ImagePicker", "Crashed: $e")
        }
    }

    fun openCamera() {

        if (cameraPermissionGranted() == true) {

            try {

                // Camera Intent
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Returns silently when no app can handle the capture intent or there is no
                // package manager.
                takePictureIntent.resolveActivity(
                    (activity?.packageManager ?: fragment?.requireActivity()?.packageManager) ?: return
                ) ?: return

                // Create the File where the photo should go
                rawImage = try {
                    // An IOException leaves rawImage null, so nothing is launched below; the
                    // earlier value of rawImage is replaced either way.
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }

                // Continue only if the File was successfully created
                rawImage?.also { file ->

                    val photoURI: Uri? = activity?.let {
                        // The camera app gets a content URI from FileProvider so it can write into
                        // this app's file; the authority must match a provider declared for the
                        // app.
                        FileProvider.getUriForFile(
                            it, "com.darub.customer.provider", file
                        )
                    } ?: fragment?.let {
                        FileProvider.getUriForFile(
                            it.requireContext(), "com.darub.customer.provider", file
                        )
                    }

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                    captureImage?.launch(takePictureIntent)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {

            // The answer arrives in requestPermission. With neither host both this launcher and
            // the permission check are null, so the call does nothing.
            requestPermission?.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Counts above 1 take the multi-select intent; anything else, including 0 or negatives that
     * updateMaxItems ignores, opens the single image-only picker.
     */
    fun openGallery(maxItems: Int = 1) {

        updateMaxItems(maxItems)

        if (maxItems > 1) {

            pickMultipleMedia?.launch(createMultipleMediaIntent(maxItems))

        } else {

            pickMedia?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }

    fun compressImage(
        file: File?, maxWidth: Float, maxHeight: Float, quality: Int, result: (File) -> Unit
    ) {

        // A null file does nothing, and result is never called.
        file?.let {

            try {

                // The fragment's scope takes precedence; the activity is used only without a fragment
                fragment?.lifecycleScope?.launch {

                    ProgressDialog.show(fragment.requireActivity())
                    val compressed = withContext(Dispatchers.IO) {

                        try {
                            // WEBP_LOSSLESS exists only from API 30; older versions write PNG.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                ImageCompressor(
                                    maxWidth = maxWidth,
                                    maxHeight = maxHeight,
                                    compressFormat = Bitmap.CompressFormat.WEBP_LOSSLESS,
                                    quality = quality,
                                    destinationDirectoryPath = "${fragment.requireContext().getExternalFilesDir(null)!!.path}/${
                                        fragment.getString(R.string.app_name)
                                    }"
                                ).compress(file)

                            } else {

                                ImageCompressor(
                                    maxWidth = maxWidth,
                                    maxHeight = maxHeight,
                                    compressFormat = Bitmap.CompressFormat.PNG,
                                    quality = quality,
                                    destinationDirectoryPath = "${fragment.requireContext().getExternalFilesDir(null)!!.path}/${
                                        fragment.getString(R.string.app_name)
                                    }"
                                ).compress(file)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // On any compression failure the original file becomes the result, so
                            // the caller still gets a file.
                            file
                        }
                    }

                    // In this branch the progress dialog closes before result runs; the activity
                    // branch below calls result first and dismisses afterwards.
                    ProgressDialog.dismiss()

                    compressedImage = compressed
                    // result is skipped only if the compressor returns null.
                    compressed?.let { result(it) }
                } ?: activity?.let {

                    it.lifecycleScope.launch {

                        ProgressDialog.show(it)

                        val compressed = withContext(Dispatchers.IO) {

                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                    ImageCompressor(
                                        maxWidth = maxWidth,
                                        maxHeight = maxHeight,
                                        compressFormat = Bitmap.CompressFormat.WEBP_LOSSLESS,
                                        quality = quality,
                                        destinationDirectoryPath = "${it.getExternalFilesDir(null)!!.path}/${
                                            it.resources.getString(R.string.app_name)
                                        }"
                                    ).compress(file)

                                } else {

                                    ImageCompressor(
                                        maxWidth = maxWidth,
                                        maxHeight = maxHeight,
                                        compressFormat = Bitmap.CompressFormat.PNG,
                                        quality = quality,
                                        destinationDirectoryPath = "${it.getExternalFilesDir(null)!!.path}/${
                                            it.resources.getString(R.string.app_name)
                                        }"
                                    ).compress(file)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                file
                            }
                        }

                        compressedImage = compressed
                        compressed?.let { result(it) }

                        ProgressDialog.dismiss()
                    }
                }

            } catch (e: Exception) {
                // Covers failures raised before the coroutine starts; the caller then gets the
                // uncompressed file.
                e.printStackTrace()
                result(it)
            }
        }
    }

    private fun createImageFile(): File {

        // Names look like JPEG_<yyyyMMdd_HHmm_ss>_<digits>.jpeg; createTempFile adds the digits,
        // so two captures in the same second still get different files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmm_ss", Locale.getDefault()).format(Date())
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: fragment?.requireActivity()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            "JPEG_${timeStamp}_",  /* prefix */
            ".jpeg", /* suffix */
            storageDir ?: File("") /* directory */
        )
    }

    /**
     * updateMaxItems(0) or updateMaxItems(-1) keep the previous value; updateMaxItems(4) sets it
     * to 4.
     */
    private fun updateMaxItems(maxItems: Int) {
        if (maxItems > 0) this.maxItems = maxItems
    }

    /**
     * Returns null when there is no host; openCamera treats that the same as a denied permission.
     */
    private fun cameraPermissionGranted(): Boolean? {
        val context: Context? = fragment?.requireContext() ?: activity
        return context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Multi-select results come in clipData; a single result can come only in data. With maxItems
     * 3 and two items picked, both are returned; with five picked, 5 > 3 gives an empty list and a
     * snackbar, so nothing reaches the result callback.
     */
    private fun fetchUri(result: ActivityResult): List<Uri> {

        val list = mutableListOf<Uri>()
        result.data?.clipData?.let {
            if (it.itemCount <= maxItems) {
                for (i in 0 until it.itemCount) {
                    list.add(it.getItemAt(i).uri)
                }
            } else {
                val activity = fragment?.requireActivity() ?: activity
                if (activity != null) {
                    val view = activity.findViewById<View>(android.R.id.content)
                    val message = activity.resources.getString(
                        R.string.image_picker_screen_alert_cannot_pick_more_than,
                        maxItems
                    )
                    popupSnackbarAlert(view, message)
                }
            }
        } ?: run {
            // Reached only when clipData is null, for example when the document picker returns a
            // single item.
            result.data?.data?.let { list.add(it) }
        }
        return list
    }

    private fun popupSnackbarAlert(view: View, message: String) {
        // Short snackbar with white text, used for both the denied-permission alert and the
        // over-limit alert.
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        snackbar.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        snackbar.show()
    }
}
