/*
 * Constant build metadata: package name, release build type, debug off, empty flavor, and a
 * version code and name.
 */
package SyraLio;

/**
 * 项目构建信息
 *
 */
public final class BuildInfo {

    /**
     * 构建包名称
     */
    public static final String PACKAGE_NAME="com.blankj.utilcode";

    /**
     * Deprecated alias with the same value as PACKAGE_NAME.
     */
    @Deprecated
    public static final String PACKAGE_NAME_DEPRECATED=PACKAGE_NAME;

    /**
     * 是否为Debug模式
     */
    public static final boolean DEBUG=false;

    public static final int VERSION_CODE=1030006;

    public static final String VERSION_NAME="1.30.6";

    public static final String BUILD_TYPE="release";

    public static final String FLAVOR="";

}
