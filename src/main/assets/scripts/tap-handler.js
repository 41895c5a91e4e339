/* Taps on links, images and text, and text selection, reported to the app. */
(function () {
    var selecting = false;

    document.addEventListener('click', function (event) {
        var target = event.target;
        var link = target.closest ? target.closest('a[href]') : null;
        if (link) {
            event.preventDefault();
            ValnoTra.bridge('onLinkClicked', link.href);
            return;
        }
        if (target.nodeName.toLowerCase() === 'img') {
            ValnoTra.bridge('onImageClicked', target.src);
            return;
        }
        if (selecting) return;
        ValnoTra.bridge('onContentClicked', JSON.stringify({ x: event.clientX, y: event.clientY }));
    }, false);

    document.addEventListener('selectionchange', function () {
        var selection = window.getSelection();
        if (!selection || selection.isCollapsed || selection.rangeCount === 0) {
            if (selecting) {
                selecting = false;
                ValnoTra.bridge('onSelectedTextFinished');
            }
            return;
        }
        selecting = true;
        var range = selection.getRangeAt(0);
        var rect = range.getBoundingClientRect();
        var offsets = ValnoTra.RangeOffsetUtils.offsetsForRange(range);
        var holder = document.createElement('div');
        holder.appendChild(range.cloneContents());
        ValnoTra.bridge('onSelectedTextChanged', JSON.stringify({
            text: selection.toString(),
            textHtml: holder.innerHTML,
            width: rect.width,
            height: rect.height,
            startOffset: offsets.startOffset,
            endOffset: offsets.endOffset,
            x: rect.left,
            y: rect.top
        }));
    });
})();
