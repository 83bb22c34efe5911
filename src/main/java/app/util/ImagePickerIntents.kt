/*
 * Builds one chooser that offers the camera, the gallery picker and the generic content picker, so
 * the user can either take or pick a photo.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

class ImagePickerIntents{
  fun createPickerIntent(context: Context, authority: String, imageFileForCamera: File): Intent {
    val mimeTypes = arrayOf("image/*", "application/vnd.google-apps.photo")
    val contentIntent = Intent(Intent.ACTION_GET_CONTENT, null).apply {
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        type = "image/*"
    }
    val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        type = "image/*"
    }
    // The camera writes to imageFileForCamera through a FileProvider URI, so authority must match
    // a declared provider. The write-permission flag lets the camera app write there.
    val takePictureIntent = Intent("android.media.action.IMAGE_CAPTURE")
      .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, authority, imageFileForCamera)).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    val intentArray = arrayOf(takePictureIntent, pickIntent)

    return Intent.createChooser(contentIntent, "Select Image").apply {
        putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
    }
  }
}
