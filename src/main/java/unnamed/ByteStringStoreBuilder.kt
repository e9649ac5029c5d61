/*
 * Holds a protobuf ByteStringStore builder, lets callers set its bytes through addValue, then
 * produces the message with build.
 */
package unnamed

import com.google.protobuf.ByteString

/** Wraps a ByteStringStore message builder. */
class ByteStringStoreBuilder private constructor(
        private val builder: ByteStringStoreOuterClass.ByteStringStore.Builder
) {

    companion object Factory {
        fun wrap(builder: ByteStringStoreOuterClass.ByteStringStore.Builder) = ByteStringStoreBuilder(builder)
    }

    fun build(): ByteStringStoreOuterClass.ByteStringStore {
        return builder.build()
    }

    fun addValue(value: ByteString) {
        // A second call replaces the earlier bytes rather than adding to them.
        builder.setValue(value)
    }
}
