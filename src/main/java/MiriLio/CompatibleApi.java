/*
 * Member-less annotation type that itself carries the Compatible marker.
 */
package MiriLio;

@Compatible
public @interface CompatibleApi {
}
