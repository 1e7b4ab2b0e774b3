/*
 * Holds one country's code, display name and numeric dial code as a mutable value object, and can
 * load that country's flag bitmap from app assets. The constructors route through the setters, so
 * a code passed in any case is stored upper-cased, and both the flag path and getCountryCode see
 * that form.
 */
package CalreTia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import com.bribeza.base.localization.LocaleHelper;

import global.freecall.base.R;

public class Country {

  private String countryCode = null;
  private String countryName = null;
  private int dialCode = 0;

  public Country() {
  }

  @Deprecated
  @Nullable
  public Bitmap loadFlag(Context context) {
    // The path uses the upper-cased code, so a country built from "in" reads flag/IN.png; any open
    // or decode exception is caught and yields null.
    try (InputStream in = context.getAssets()
        .open("flag/" + this.countryCode + ".png")) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // RGB_565 drops alpha and uses 2 bytes per pixel instead of 4, halving the memory for each
      // flag.
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      return BitmapFactory.decodeStream(in, null, options);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * countryCode must be non-null because setCountryCode calls toUpperCase on it.
   */
  public Country(@NonNull String countryCode, @NonNull String countryName,
      @NonNull int dialCode) {
    this.setCountryCode(countryCode);
    this.setCountryName(countryName);
    this.setDialCode(dialCode);
  }

  @Deprecated
  public static Country forIndia(Context context) {
    // Dial code 91 is fixed here, and the name is read from string resource R.string.IN through
    // LocaleHelper.
    Country country = new Country("IN",
        LocaleHelper.getLocalizedResources(context).getString(R.string.IN), 91);
    return country;
  }

  public void setCountryCode(@NonNull String countryCode) {
    this.countryCode = countryCode.toUpperCase();
  }

  public int getDialCode() {
    return dialCode;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setDialCode(@NonNull int dialCode) {
    this.dialCode = dialCode;
  }

  public void setCountryName(@NonNull String countryName) {
    this.countryName = countryName;
  }

  public String getCountryName() {
    return countryName;
  }
}
