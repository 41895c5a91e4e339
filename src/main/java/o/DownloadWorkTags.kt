package o

/** The WorkManager tag that marks the download work of one book. */
object DownloadWorkTags {
    @JvmStatic
    fun tagFor(externalId: Long): String = "book_download_$externalId"
}
