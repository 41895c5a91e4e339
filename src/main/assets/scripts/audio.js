/* Media overlay elements and read-aloud text within the visible rect ({top, left, width, height} in device px). */
ValnoTra.Audio = (function () {
    var ids = [];
    var ACTIVE = 'valnotra-audio-active';

    function cssRect(rect) {
        var ratio = window.devicePixelRatio || 1;
        return { top: rect.top / ratio, left: rect.left / ratio, width: rect.width / ratio, height: rect.height / ratio };
    }

    // Whether a client rect lies in the page rect, both in document coordinates.
    function inRect(clientRect, rect) {
        var r = cssRect(rect);
        var left = clientRect.left + window.scrollX;
        var top = clientRect.top + window.scrollY;
        return left >= r.left && left < r.left + r.width && top >= r.top && top < r.top + r.height;
    }

    function visible(id, rect) {
        var element = document.getElementById(id);
        return element ? inRect(element.getBoundingClientRect(), rect) : false;
    }

    return {
        setAudioElementIds: function (list) {
            ids = list || [];
            return ids.length;
        },
        getClosestAudioElement: function (focusedId, rect) {
            return focusedId && ids.indexOf(focusedId) >= 0 && visible(focusedId, rect) ? focusedId : null;
        },
        getFirstAudioElementIdInRect: function (rect) {
            for (var i = 0; i < ids.length; i++) if (visible(ids[i], rect)) return ids[i];
            return null;
        },
        checkAudioElementIdInRect: function (id, rect) {
            return visible(id, rect) ? id : null;
        },
        highlightActiveAudio: function (id) {
            var old = document.querySelectorAll('.' + ACTIVE);
            for (var i = 0; i < old.length; i++) old[i].classList.remove(ACTIVE);
            var element = id ? document.getElementById(id) : null;
            if (element) element.classList.add(ACTIVE);
            return !!element;
        },
        // The body text offsets and text of what the rect shows, for read-aloud.
        findStartEndOffset: function (rect) {
            var utils = ValnoTra.RangeOffsetUtils;
            var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, null, false);
            var first = null, last = null;
            while (walker.nextNode()) {
                var node = walker.currentNode;
                if (!node.nodeValue.trim()) continue;
                var range = document.createRange();
                range.selectNodeContents(node);
                var rects = range.getClientRects();
                if (rects.length && inRect(rects[0], rect)) {
                    if (!first) first = node;
                    last = node;
                } else if (first) {
                    break;
                }
            }
            if (!first) return null;
            var visibleRange = document.createRange();
            visibleRange.setStart(first, 0);
            visibleRange.setEnd(last, last.nodeValue.length);
            var offsets = utils.offsetsForRange(visibleRange);
            return { startOffset: offsets.startOffset, endOffset: offsets.endOffset, text: visibleRange.toString() };
        }
    };
})();
