package ZenriNia;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.FocusHyphenDissenting_2;
import com.bumptech.glide.request.QuotePassiveVariability_2;
import com.global.indiatalk.R;

public class AvatarLoader {

    public static void loadDefaultAvatar(@NonNull Context context, long pinId, ImageView imageView, Boolean isDrawer) {
        // The same pinId always maps to the same image. For example, pinId 7 gives 3 and loads
        // avatar_04. A negative pinId with a nonzero remainder, such as -5, gives -1 and falls to
        // default, avatar_00.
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

        // A null or empty url shows the per-pin default image and makes no network request.
        if (TextUtils.isEmpty(url)) {
            loadDefaultAvatar(context, pinId, imageView, isDrawer);
        } else {

            // isDrawer chooses between the drawer and error images for both options, and it must
            // not be null because it is unboxed.
            QuotePassiveVariability_2 requestOptions = new QuotePassiveVariability_2()
                    .MiriLio(isDrawer ? R.mipmap.ic_avatar_drawer : R.mipmap.ic_avatar_error)
                    .SolviZa(isDrawer ? R.mipmap.ic_avatar_drawer : R.mipmap.ic_avatar_error)
                    .QuataTro();
            FocusHyphenDissenting_2.CalreTia(context.getApplicationContext())
                    .ZennoVia(url)
                    .PriceCoursePremature(requestOptions)
                    .SlugsRangedScrolling(imageView);

        }
    }

    private static void loadAvatarResource(@NonNull Context context, int resId, ImageView imageView, Boolean isDrawer) {
        // The drawer branch adds the same final option loadAvatar uses; the other branch leaves it
        // out.
        QuotePassiveVariability_2 variability =  isDrawer ?
                new QuotePassiveVariability_2()
                        .MiriLio(R.mipmap.ic_avatar_drawer)
                        .SolviZa(R.mipmap.ic_avatar_drawer)
                        .QuataTro()
                :
                new QuotePassiveVariability_2()
                        .MiriLio(R.mipmap.ic_avatar_error)
                        .SolviZa(R.mipmap.ic_avatar_error);
        FocusHyphenDissenting_2.CalreTia(context.getApplicationContext())
                .SiProblemMonochrome(resId)
                .PriceCoursePremature(variability)
                .SlugsRangedScrolling(imageView);
    }
}
