/*
 * On click, opens the system picker for images in shared external storage; the chosen image is
 * delivered to the same ScanInputActivity, not to this listener.
 */
package app.input.ui.listener

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.torretec.feeclouds.lite.input.activity.ScanInputActivity

// 扫码录入相册按钮点击事件实现类
class AlbumClickListener(private val activity: ScanInputActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The picked image comes back to onActivityResult under albumRequestCode.
        activity.startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            ScanInputActivity.albumRequestCode
        )
    }
}
