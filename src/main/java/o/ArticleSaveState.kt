package o

/**
 * The steps of saving a web article, from loading the page script to the finished upload.
 */
enum class ArticleSaveState {
    INITIAL,
    SCRIPT_LOADED,
    READY_TO_SAVE,
    ARTICLE_EXISTS,
    CAPTURING,
    EDITING,
    PACKAGING,
    UPLOADING,
    COMPLETED,
    ERROR,
}
