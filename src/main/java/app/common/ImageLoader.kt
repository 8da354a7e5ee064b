/*
 * Loads an image from a path or URI string into an ImageView through Glide, always cropping it to
 * a circle, with the request bound to the ImageView passed to Glide.with.
 */
package app.common

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载工具类
 * 封装Glide加载图片的统一方法
 */
object ImageLoader {
    
    /**
     * 使用Glide加载图片
     * @param uriStr 图片路径
     * @param imageView 目标ImageView
     */
    fun loadImage(uriStr: String, imageView: ImageView) {
        Glide.with(imageView)
            .load(uriStr)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }
}
