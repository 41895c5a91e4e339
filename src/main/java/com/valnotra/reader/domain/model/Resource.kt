package com.valnotra.reader.domain.model

/**
 * Data class representing a resource, which can be in a success, error, or loading state.
 *
 * @param T The type of data contained in the resource.
 * @property status The status of the resource (SUCCESS, ERROR, LOADING).
 * @property data The data contained in the resource.
 * @property error The error that occurred, if applicable.
 */
data class Resource<T>(val status: Status, val data: T?, val error: Throwable?) {
    /**
     * LOADING and ERROR may carry partial data, and SUCCESS may carry null, so test status rather
     * than data.
     */
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        /**
         * Creates a Resource instance with SUCCESS status.
         *
         * @param data The data contained in the resource.
         * @return Resource instance with SUCCESS status.
         */
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Creates a Resource instance with ERROR status.
         *
         * @param error The error that occurred.
         * @param data The partial data, if available.
         * @return Resource instance with ERROR status.
         */
        fun <T> error(error: Throwable?, data: T?): Resource<T> {
            // Arguments are error then data, the reverse of the constructor's data then error
            // order.
            return Resource(Status.ERROR, data, error)
        }

        /**
         * Creates a Resource instance with LOADING status.
         *
         * @param data The partial data, if available.
         * @return Resource instance with LOADING status.
         */
        fun <T> loading(data: T?): Resource<T> {
            // Error is always null here, as it is for success.
            return Resource(Status.LOADING, data, null)
        }
    }
}
