/*
 * Provides one shared constant, the empty string, for any caller that needs a default.
 */
package SyroVex;

/**
 * 存放默认值
 */
public class DefaultValues {


    public static final String EMPTY = "";

}
