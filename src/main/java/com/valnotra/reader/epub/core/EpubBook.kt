/*
 * Opens an EPUB archive when constructed and parses its package files into in-memory state.
 * container.xml names the OPF file, which fills the manifest, metadata and spine; then a
 * navigation file fills the table of contents, and the encryption and display-options files fill
 * their lists. Later calls read from that state and the still-open ZipFile: a resource name is
 * resolved through the manifest, and the entry's stream is decoded by the crypto provider.
 * parseChapters turns the spine into plain-text chapters that totalChaptersWeights sums, and close
 * releases the archive.
 */
package com.valnotra.reader.epub.core

import android.net.Uri
import android.sax.Element
import android.sax.RootElement
import com.valnotra.reader.epub.core.localserver.ZipEntryResourceResponse
import com.valnotra.reader.epub.core.utils.currentChapterName
import com.valnotra.reader.epub.core.utils.currentChapterPath
import com.valnotra.reader.epub.core.utils.ZipKt.fetchStream
import com.valnotra.reader.epub.core.utils.DirectionKt.isRtl
import com.valnotra.reader.epub.core.utils.XmlKt.parseXmlResource
import com.valnotra.reader.epub.core.utils.UtilsKt.resourceNameToUri
import com.valnotra.reader.epub.core.utils.UtilsKt.toUri
import com.valnotra.reader.epub.core.utils.totalChaptersWeights
import com.valnotra.reader.epub.core.utils.UtilsKt.uriToResourceName
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.logs.LogsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.xml.sax.ContentHandler

/**
 * Failing to open or build the book is logged rather than thrown, so a caller gets an instance
 * whose lists may be empty and whose fetches return null.
 */
class EpubBook(val path: String, private val cryptoProvider: EpubCryptoProvider = EpubDefaultCryptoProvider()) : KoinComponent {

    private val crashlyticsProvider: CrashlyticsProvider by inject()
    private val logsProvider: LogsProvider by inject()

    /**
     * Set only while container.xml is parsed; if it stays null, the OPF is never parsed and the
     * spine stays empty.
     */
    private var opfFileName: String? = null

    private var manifest = EpubManifest()
    private val tocItems = arrayListOf<EpubTocItem>()

    val metadata = EpubMetadata()
    var spineManifestItems = arrayListOf<EpubManifestItem>()

    /**
     * Computed once, on first access; entries without an href are dropped, so positions here
     * differ from positions in tocItems.
     */
    val filteredTocItems: List<EpubTocItem> by lazy {
        tocItems.filter {
            it.href != null
        }
    }

    val chaptersContents: ArrayList<EpubChapterContent> = arrayListOf()
    /**
     * Keyed by the href of the content item, not the SMIL file; fetchSmils fills it on demand.
     */
    val smilItems: HashMap<String?, ArrayList<EpubSmilItem>> = hashMapOf()
    val encryptedItems: ArrayList<EpubEncryptedItem> = arrayListOf()
    val displayOptionsItems: ArrayList<EpubDisplayOptionItem> = arrayListOf()

    private var zipFile: ZipFile? = null

    /**
     * Computed once, on first access, from metadata and display options that build has already
     * filled.
     */
    val layoutType: EpubBookLayoutType by lazy {
        val hasFixedLayout = isFixedLayoutBook()
        if (hasFixedLayout) EpubBookLayoutType.FIXED else EpubBookLayoutType.REFLOWABLE
    }

    val spreadType: EpubBookSpreadType by lazy {
        // An unrecognised or absent spread value falls back to AUTO.
        EpubBookSpreadType.Companion.parseFromString(metadata.spreadType) ?: EpubBookSpreadType.AUTO
    }

    /**
     * Recomputed on every access from chaptersContents, so it only reflects chapters after
     * parseChapters has run.
     */
    val totalChaptersWeights: Double
        get() {
            return chaptersContents.totalChaptersWeights()
        }

    private var currentTocDepth = 0
    /**
     * Caches one filtered list per view direction, filled by filteredManifestItems.
     */
    private val filteredManifestItems: MutableMap<EpubViewDirection, List<EpubManifestItem>> = mutableMapOf()

    init {
        try {
            // If the ZipFile constructor throws, zipFile stays null and every later read returns
            // null.
            zipFile = ZipFile(path)
            build()
        } catch (e: IOException) {
            logEvent("Error opening file: $e")
        }
    }

    fun cover(): InputStream? {
        if (metadata.coverId == null) {
            return null
        }
        val coverHref = manifest.findById(metadata.coverId!!)?.href
        if (coverHref != null) {
            zipFile?.let {
                val state = fetchStream(it, coverHref)
                state?.let {
                    return state.stream
                }
            }
        }
        return null
    }

    fun isFixedLayoutBook(): Boolean {
        // Either source is enough: the package metadata, or any entry from the Apple
        // display-options file.
        return metadata.isFixedLayout() || displayOptionsItems.any { it.fixedLayoutBook() }
    }

    /**
     * Resolves the URI to a resource name, then to a manifest item, then to a zip entry, and
     * returns null if any step finds nothing. The reported size is the entry's uncompressed size
     * from the archive, not the length of the decoded data.
     */
    fun fetchFromUri(uri: Uri): ZipEntryResourceResponse? {
        val resourceName = uriToResourceName(uri)
        if (resourceName != null) {
            val resource = manifest.findByResourceName(resourceName)
            if (resource != null) {
                zipFile?.let { zip ->
                    fetchStream(zip, resource.href)?.let { it.stream?.let {
                        val data = cryptoProvider.decodeStream(it)
                        val totalSize = zipFile!!.getEntry(resource.href).size
                        return ZipEntryResourceResponse(
                            resource.mediaType,
                            data,
                            totalSize,
                            spineResource = isSpineResource(resource)
                        )
                    } }
                }
            }
        }
        return null
    }

    fun fetchSmils(item: EpubManifestItem): ArrayList<EpubSmilItem> {
        // The empty list is stored before parsing, so an item with no overlay, or with an overlay
        // id missing from the manifest, caches an empty result and is never parsed again.
        if (smilItems[item.href] == null) {
            smilItems[item.href] = arrayListOf()
            if (item.mediaOverlayId != null) {
                val smilId: String = item.mediaOverlayId!!
                val smillEntity = manifest.findById(smilId)
                if (smillEntity != null) {
                    parseResource(
                        smillEntity.href,
                        EpubSmilContentHandler(smilItems[item.href]!!, EpubHrefProvider(smillEntity.href), manifest)
                    )
                }
            }
        }

        return smilItems[item.href]!!
    }

    /**
     * The returned index is the position in spineManifestItems; null when the href is not in the
     * spine or no later item has an overlay.
     */
    fun fetchNextSmilsByHref(currentItemHref: String): EpubManifestWithSmills? {
        var currentItemHrefFound = false
        spineManifestItems.forEachIndexed { index, item ->
            // The first spine item with a media overlay after the current one
            if (currentItemHrefFound && item.mediaOverlayId != null) {
                return EpubManifestWithSmills(index, item, fetchSmils(item))
            }

            // This test comes after the overlay check, so the current item itself is never
            // returned.
            if (item.href == currentItemHref) {
                currentItemHrefFound = true
            }
        }

        return null
    }

    fun fetchSmilStream(smilHref: String?): EpubZipStream? {
        if (smilHref != null) {
            zipFile?.let { zip ->
                fetchStream(zip, smilHref)?.let {
                    // The decoded stream replaces the raw one inside the returned object.
                    it.stream = it.stream?.let { stream -> cryptoProvider.decodeStream(stream) }
                    return it
                }
            }
        }
        return null
    }

    private fun isSpineResource(resource: EpubManifestItem): Boolean {
        // Depends on EpubManifestItem equality with the items stored in the spine.
        return spineManifestItems.contains(resource)
    }

    fun firstPage(): Uri? {
        return if (spineManifestItems.isNotEmpty()) {
            resourceNameToUri(spineManifestItems.first().href)
        } else null
    }

    /**
     * For example, a null progression direction with a language that isRtl accepts gives RTL. Any
     * non-null direction other than LTR or RTL gives NONE.
     */
    fun defaultViewDirection(): EpubViewDirection {
        val progressDirection = metadata.progressDirection
        // Without an explicit progression direction, fall back to the book language
        return progressDirection?.let { direction ->
            when (direction) {
                ProgressDirection.LTR -> EpubViewDirection.LTR
                ProgressDirection.RTL -> EpubViewDirection.RTL
                else -> EpubViewDirection.NONE
            }
        } ?: if (isRtl(metadata.language)) {
            EpubViewDirection.RTL
        } else {
            EpubViewDirection.LTR
        }
    }

    fun manifestItems(): List<EpubManifestItem> = spineManifestItems

    /**
     * The list is built once per direction and cached, so spine changes made afterwards are not
     * seen. RTL reverses the spine before dropping non-linear items, while NONE keeps spine order
     * like LTR.
     */
    fun filteredManifestItems(viewDirection: EpubViewDirection = EpubViewDirection.LTR): List<EpubManifestItem> =
        filteredManifestItems.getOrPut(viewDirection) {
            val manifestItems = if (viewDirection == EpubViewDirection.RTL) {
                spineManifestItems.asReversed()
            } else spineManifestItems

            manifestItems.filterNot { it.noLinear() }
        }

    fun containsChapterByResourceName(resourceName: String): Boolean {
        return spineManifestItems.any { it.href == resourceName }
    }

    fun hasManifestItems(): Boolean = spineManifestItems.isNotEmpty()

    /**
     * chapterId is an index into the spine; chapterNameForNotNullHref matches it against the
     * filtered ToC instead of the full one.
     */
    fun chapterName(chapterId: Int): String? {
        return tocItems.currentChapterName(manifestItems(), chapterId)
    }

    fun chapterNameForNotNullHref(chapterId: Int): String? {
        return filteredTocItems.currentChapterName(manifestItems(), chapterId)
    }

    /**
     * Uses the full ToC, including entries without an href.
     */
    fun chapterPath(chapterId: Int): List<String> {
        return tocItems.currentChapterPath(manifestItems(), chapterId)
    }

    private fun build() {
        // Resets the spine, manifest and ToC, but not metadata or the encrypted and display-option
        // lists.
        clearAll()

        // Must run first, because its handler sets opfFileName, which the OPF step below needs.
        parseResource("META-INF/container.xml", buildContentHandler())

        opfFileName?.let {
            val opfHrefHelper = opfHrefProvider()

            parseResource(
                it,
                EpubOpfFileHandler(
                    opfHrefHelper,
                    manifest,
                    metadata,
                    spineManifestItems
                )
            )
        }

        // Detect the format of ToC file. While parsing in manifest block we'll obtain a reference to a toc file.
        val epub2FormatTocMediaType = "application/x-dtbncx+xml"
        val epub3FormatTocProperty = "nav"
        // EPUB 2 NCX files are found by media type and EPUB 3 nav documents by properties; when
        // both exist, only the nav document is parsed.
        val epub2TocFile = manifest.findByMediaType(epub2FormatTocMediaType)
        val epub3TocFile = manifest.findByProperties(epub3FormatTocProperty)

        epub2TocFile?.let {
            // if epub3 toc file does not exist; parse epub2 toc
            if (epub3TocFile == null) {
                parseResource(it.href,
                    buildTocFileEpub2ContentHandler(EpubHrefProvider(it.href)))
            }
        }
        epub3TocFile?.let {
            parseResource(it.href,
                EpubTocContentHandler(tocItems, EpubHrefProvider(epub3TocFile.href)))
        }

        parseResource("META-INF/encryption.xml", EpubEncryptionContentHandler(encryptedItems))
        parseResource("META-INF/com.apple.ibooks.display-options.xml", EpubAppleDisplayOptionsHandler(displayOptionsItems))
    }

    private fun clearAll() {
        opfFileName = null
        spineManifestItems.clear()
        manifest.clear()
        tocItems.clear()
    }

    private fun parseResource(path: String, handler: ContentHandler) {
        parseXmlResource(
            zipFile?.let { fetchStream(it, path) }?.stream,
            handler,
            null,
            cryptoProvider
        )
    }

    private fun buildContentHandler(): ContentHandler {
        val rootElement = RootElement(
            "urn:oasis:names:tc:opendocument:xmlns:container",
            "container"
        )

        val rootFiles = rootElement.getChild(
            "urn:oasis:names:tc:opendocument:xmlns:container",
            "rootfiles"
        )

        val rootFile = rootFiles.getChild(
            "urn:oasis:names:tc:opendocument:xmlns:container",
            "rootfile"
        )

        // Only a rootfile with the OPF media type is taken; if several match, the last one wins.
        rootFile.setStartElementListener { attrs ->
            if (attrs.getValue("media-type") == "application/oebps-package+xml") {
                opfFileName = attrs.getValue("full-path")
            }
        }

        return rootElement.contentHandler
    }

    /**
     * Registers listeners on the ncx/navMap/navPoint path; the nested listeners are attached by
     * parseEpub2TocItems.
     */
    private fun buildTocFileEpub2ContentHandler(tocHrefHelper: EpubHrefProvider): ContentHandler {
        val rootElement = RootElement(
            "http://www.daisy.org/z3986/2005/ncx/",
            "ncx"
        )

        val navMap = rootElement.getChild("http://www.daisy.org/z3986/2005/ncx/", "navMap")
        val navPoint = navMap.getChild("http://www.daisy.org/z3986/2005/ncx/", "navPoint")

        parseEpub2TocItems(tocHrefHelper, navPoint)

        return rootElement.contentHandler
    }

    /**
     * Wires listeners for one navPoint level. Labels and hrefs go to lastNavPoint, the item added
     * by the most recent navPoint start. android.sax allows one listener of each kind per Element,
     * so registering a level a second time throws IllegalStateException. That exception is
     * swallowed, and the depth increment in the caller still runs. For example, navPoint A holding
     * B adds A at depth 0, then B at depth 1. The depth ends at 0 again after both end tags.
     */
    private fun parseEpub2TocItems(hrefProvider: EpubHrefProvider, navPoint: Element) {
        try {
            navPoint.getChild("http://www.daisy.org/z3986/2005/ncx/", "navLabel")
                    .getChild("http://www.daisy.org/z3986/2005/ncx/", "text")
                    ?.setEndTextElementListener { label ->
                        lastNavPoint().label = label
                    }
            navPoint.getChild("http://www.daisy.org/z3986/2005/ncx/", "content")
                    ?.setStartElementListener { attrs -> lastNavPoint().href = hrefProvider.toAbsolutePath(
                        attrs.getValue("src"))
                    }

            navPoint.setStartElementListener {
                // chapterIndex is the item's position in tocItems.
                tocItems.add(EpubTocItem(chapterIndex = tocItems.size, depth = currentTocDepth))

                // Check if href to toc has child items
                navPoint.getChild("http://www.daisy.org/z3986/2005/ncx/", "navPoint")
                    ?.let {
                        parseEpub2TocItems(hrefProvider, it)
                        ++currentTocDepth
                    }

            }

            navPoint.setEndElementListener {
                // Pairs with the increment done at each navPoint start, so sibling items share one
                // depth.
                --currentTocDepth
            }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Cancelling the scope stops the loop between resources and leaves a partial list. Spine items
     * whose data cannot be fetched get no entry.
     */
    @Throws(IOException::class)
    fun parseChapters(parseToken: CoroutineScope): ArrayList<EpubChapterContent> {
        chaptersContents.clear()

        for (resource in spineManifestItems) {
            if (!parseToken.isActive) {
                break
            }

            val resourceUri = toUri(resource.href)
            fetchFromUri(resourceUri)?.data?.let { resourceHtmlData ->

                // Extract the plain text of the chapter body
                val document = Jsoup.parse(
                    resourceHtmlData,
                    Charsets.UTF_8.displayName(),
                    "http://reader.example"
                )
                val body = document.body()

                val resultText = body.wholeText()

                // This counts chapters added so far, so it only matches the spine index while
                // every earlier resource was fetched.
                val chapterId = chaptersContents.size
                // A chapter with no ToC name takes the previous chapter's title; a first chapter
                // with no name gets an empty title.
                val chapterTitle: String? = chapterName(chapterId)
                    ?: if (chapterId > 0) chaptersContents[chapterId-1].title else null

                chaptersContents.add(
                    EpubChapterContent(
                        index = chapterId,
                        href = resource.href,
                        title = chapterTitle ?: "",
                        content = resultText.replace("\r\n", "\n"),
                        weight = resultText.length
                    )
                )
            }
        }

        return chaptersContents
    }

    /**
     * Returns null exactly when no OPF path was found in container.xml.
     */
    private fun opfHrefProvider(): EpubHrefProvider? {
        return opfFileName?.let {
            EpubHrefProvider(it)
        }
    }

    /**
     * Called only from navPoint child listeners after a start listener has added an item; on an
     * empty list it would throw IndexOutOfBoundsException.
     */
    private fun lastNavPoint(): EpubTocItem {
        return tocItems[tocItems.size - 1]
    }

    private fun logEvent(message: String) {
        // The same message goes to both log providers.
        crashlyticsProvider.log(this::class.java, message)
        logsProvider.log(this::class.java, message)
    }

    /**
     * Closes the archive, also one left open by a failed build; nothing is read from the book
     * after this.
     */
    fun close() {
        zipFile?.close()
    }

    override fun toString(): String {
        // Shows only the metadata title, not the whole metadata object.
        return "EpubBook(path='$path', opfFileName=$opfFileName, metadata=${metadata.title}"
    }
}
