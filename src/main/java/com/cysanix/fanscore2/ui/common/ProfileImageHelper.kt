/*
 * Converts image files to and from Base64 text and turns a profile avatar into a 400×400 PNG.
 * resizeAvatar decodes the file, turns it upright from its EXIF orientation with rotateImage,
 * scales it to cover the square and trims the overflow equally from both sides. It then overwrites
 * the same file and passes it to the callback. This runs in a GlobalScope coroutine, so the
 * callback is not invoked on the caller's thread.
 */
package com.cysanix.fanscore2.ui.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.media.ExifInterface
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProfileImageHelper {
    companion object {
        /**
         * Reads the whole file into memory and encodes it with NO_WRAP, so the result has no line
         * breaks.
         */
        fun imageToBase64(file: File): String {
            return String(
                Base64.encode(file.readBytes(), Base64.NO_WRAP),
                charset = Charset.forName("UTF-8")
            )
        }

        /**
         * Returns null for an empty string or for one that decodes to no bytes. Otherwise it
         * writes the bytes to a new temp file whose name starts with "tmp".
         */
        fun base64ToImage(base64: String): File? {
            var image: File? = null
            if (base64.isNotEmpty()) {
                val imageBytes = Base64.decode(base64, Base64.DEFAULT)
                if (imageBytes.isNotEmpty()) {
                    image = File.createTempFile("tmp", null)
                    val fileOutputStream = FileOutputStream(image)
                    fileOutputStream.write(imageBytes)
                    fileOutputStream.close()
                }
            }
            return image
        }

        fun resizeAvatar(newAvatarImage: File?, callback: (File?) -> Unit) {
            GlobalScope.launch {
                var bitmap = BitmapFactory.decodeFile(newAvatarImage?.absolutePath)
                try {
                    val ei = ExifInterface(newAvatarImage?.absolutePath)
                    val orientation = ei.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )
                    bitmap = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270f)
                        else -> bitmap
                    }
                } catch (e: Exception) {
                    // Keep the image unrotated if its EXIF data can't be read
                }
                val desiredSize = 400f
                val ratioX: Float = desiredSize / bitmap.width.toFloat()
                val ratioY: Float = desiredSize / bitmap.height.toFloat()
                // Takes the larger scale factor, so the shorter side fills 400 and the longer side
                // overflows. For example, 800×400 gives ratioX 0.5 and ratioY 1.0, so ratio is 1.0
                // and the scaled size stays 800×400.
                val ratio = ratioX.coerceAtLeast(ratioY)
                val width = bitmap.width * ratio
                val height = bitmap.height * ratio
                // Negative offsets centre the overflow. With a width of 800, left = (400 - 800) /
                // 2 = -200, so the canvas keeps the middle 400 pixels.
                val left = (desiredSize - width) / 2
                val top = (desiredSize - height) / 2
                val destRect = RectF(left, top, left + width, top + height)
                val desiredBitmap =
                    Bitmap.createBitmap(desiredSize.toInt(), desiredSize.toInt(), bitmap.config)

                Canvas(desiredBitmap).apply {
                    this.drawBitmap(bitmap, null, destRect, null)
                }
                // Overwrites the source file. PNG is lossless, so the quality argument 0 has no
                // effect.
                FileOutputStream(newAvatarImage).use { outputStream ->
                    desiredBitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        0,
                        outputStream
                    )
                }
                callback(newAvatarImage)
            }
        }

        /**
         * Rotates with filtering on. createBitmap fits the output to the rotated bounds, so a turn
         * of 90 or 270 degrees swaps width and height.
         */
        private fun rotateImage(bitmap: Bitmap, angle: Float): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle)
            return Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
    }
}
