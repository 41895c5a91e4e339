// The article script the stand-in serves at /api/articles/script: the save-article screen runs it in
// the loaded page; capture() reads the article and hands it to the app's AndroidBridge.
var ValnoTraArticleSupport = {
  meta: function (name) {
    var e = document.querySelector('meta[property="' + name + '"], meta[name="' + name + '"]');
    return e ? e.getAttribute('content') : null;
  },
  capture: function () {
    try {
      var covers = [];
      var image = this.meta('og:image');
      if (image) covers.push(new URL(image, location.href).href);
      for (var i = 0; i < document.images.length && covers.length < 5; i++) {
        var src = document.images[i].src;
        if (src && covers.indexOf(src) < 0) covers.push(src);
      }
      var root = document.querySelector('article') || document.body;
      AndroidBridge.onArticleCaptured(JSON.stringify({
        url: location.href,
        title: this.meta('og:title') || document.title,
        description: this.meta('description') || this.meta('og:description') || '',
        authors: this.meta('author'),
        language: document.documentElement.lang || null,
        publisherName: this.meta('og:site_name'),
        publishedTime: this.meta('article:published_time'),
        content: root.innerHTML,
        coverOptions: covers
      }));
    } catch (e) {
      AndroidBridge.onArticleCaptureError(e.message);
    }
  }
};
