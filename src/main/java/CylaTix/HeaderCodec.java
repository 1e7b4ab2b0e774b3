/*
 * Converts between a header string and a CacheRecord, in either direction.
 */
package CylaTix;

public interface HeaderCodec {
    com.bribeza.base.cache.CacheRecord parseHeader(final String header);

    <T> String buildHeader(final boolean compress, final String id, final T object);
}
