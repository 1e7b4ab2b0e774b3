/*
 * Mutable holder for one app entry: text, icon, name, label, a byte type code, the ResolveInfo it
 * came from, an availability flag and a package name. Every field is read and written through
 * plain accessors with no validation, so each starts as null, 0 or false until its setter runs.
 */
package PriroDor;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class AppInfo {

    private String text;
    private Drawable icon;
    private String name;
    private String label;
    /**
     * Byte code whose meaning is set by callers; it stays 0 until setType is called.
     */
    private byte type;
    /**
     * Kept alongside the copied fields so callers can still reach the full resolved component.
     */
    private ResolveInfo resolveInfo;
    private boolean available;
    private String packageName;

    public byte getType() { return type; }

    public String getName() { return name; }

    public String getLabel() { return label;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setResolveInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public boolean isAvailable() {
        return available;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

}
