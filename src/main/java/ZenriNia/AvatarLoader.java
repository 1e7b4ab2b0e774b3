/*
 * Loads a user avatar into an ImageView through Glide. loadAvatar fetches a non-empty url; a null
 * or empty url falls back to loadDefaultAvatar, which picks a bundled mipmap image from pinId and
 * hands it to loadAvatarResource. In both paths the isDrawer flag picks either the drawer image or
 * the error image as placeholder and error fallback.
 */
package ZenriNia;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.global.indiatalk.R;

public class AvatarLoader {

    public static void loadDefaultAvatar(@NonNull Context context, long pinId, ImageView imageView, Boolean isDrawer) {
        // A long remainder by 4 lies in -3..3: pinId 10 gives 2, and a negative pinId gives a
        // negative remainder that lands in the default branch.
        long mod = (pinId % 4);
        switch ((int) mod) {
            case 0:
                loadAvatarResource(context, R.mipmap.india_img_avatar_00, imageView, isDrawer);
                break;
            case 1:
                loadAvatarResource(context, R.mipmap.india_img_avatar_01, imageView, isDrawer);
                break;
            case 2:
                loadAvatarResource(context, R.mipmap.india_img_avatar_02, imageView, isDrawer);
                break;
            case 3:
                loadAvatarResource(context, R.mipmap.india_img_avatar_04, imageView, isDrawer);
                break;
            case 4:
                loadAvatarResource(context, R.mipmap.india_img_avatar_05, imageView, isDrawer);
                break;
            case 5:
                loadAvatarResource(context, R.mipmap.india_img_avatar_06, imageView, isDrawer);
                break;
            default:
                loadAvatarResource(context, R.mipmap.india_img_avatar_00, imageView, isDrawer);
        }
    }

    public static void loadAvatar(@NonNull Context context, String url, long pinId, ImageView imageView, Boolean isDrawer) {

        if (TextUtils.isEmpty(url)) {
            loadDefaultAvatar(context, pinId, imageView, isDrawer);
        } else {

            RequestOptions requestOptions = new RequestOptions()
                    .error(isDrawer ? R.mipmap.ic_avatar_drawer : R.mipmap.ic_avatar_error)
                    .placeholder(isDrawer ? R.mipmap.ic_avatar_drawer : R.mipmap.ic_avatar_error)
                    .centerCrop();
            // Glide is bound to the application context, so the request is not tied to the
            // lifecycle of the context that was passed in.
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);

        }
    }

    private static void loadAvatarResource(@NonNull Context context, int resId, ImageView imageView, Boolean isDrawer) {
        // Only the drawer options apply centerCrop; the non-drawer options load the resource
        // without cropping.
        RequestOptions variability =  isDrawer ?
                new RequestOptions()
                        .error(R.mipmap.ic_avatar_drawer)
                        .placeholder(R.mipmap.ic_avatar_drawer)
                        .centerCrop()
                :
                new RequestOptions()
                        .error(R.mipmap.ic_avatar_error)
                        .placeholder(R.mipmap.ic_avatar_error);
        Glide.with(context.getApplicationContext())
                .load(resId)
                .apply(variability)
                .into(imageView);
    }
}
