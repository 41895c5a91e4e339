package core

import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.session.SessionProvider
import java.security.MessageDigest

/**
 * The values a protected (non-exportable) book's download request carries: a serial that binds
 * the copy to this device and book, and the client's user agent.
 */
class CryptoProvider(private val sessionProvider: SessionProvider) {

    fun serial(book: Book): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("${sessionProvider.getDeviceId()}:${book.externalId}".toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun userAgent(): String = sessionProvider.getUserAgentInfo()
}
