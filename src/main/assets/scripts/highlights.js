/* Highlight marks: spans over body text offsets; a tap on one reports the highlight to the app. */
ValnoTra.Highlights = (function () {
    var utils = ValnoTra.RangeOffsetUtils;
    var marks = {};   // key -> { highlight, spans }

    function offsets(highlight) {
        var range = highlight.textRange || highlight;
        return { startOffset: range.startOffset, endOffset: range.endOffset };
    }

    function keyOf(highlight) {
        var o = offsets(highlight);
        return highlight.localId != null ? 'id' + highlight.localId : o.startOffset + '-' + o.endOffset;
    }

    function remove(highlight) {
        var key = keyOf(highlight);
        var mark = marks[key];
        if (!mark) return false;
        mark.spans.forEach(utils.unwrap);
        delete marks[key];
        return true;
    }

    function add(highlight) {
        remove(highlight);
        var o = offsets(highlight);
        var range = utils.rangeForOffsets(o.startOffset, o.endOffset);
        if (!range) return false;
        var color = highlight.style && highlight.style.backgroundColor;
        var spans = utils.wrapRange(range, function () {
            var span = document.createElement('span');
            span.className = 'valnotra-highlight';
            if (color) span.style.backgroundColor = color;
            span.addEventListener('click', function (event) {
                event.stopPropagation();
                var rect = span.getBoundingClientRect();
                ValnoTra.bridge('onHighlightClicked', JSON.stringify({
                    localId: highlight.localId,
                    text: utils.textForOffsets(o.startOffset, o.endOffset),
                    startOffset: o.startOffset,
                    endOffset: o.endOffset,
                    color: color,
                    x: rect.left,
                    y: rect.top
                }));
            });
            return span;
        });
        marks[keyOf(highlight)] = { highlight: highlight, spans: spans };
        return true;
    }

    return {
        setHighlights: function (list) {
            Object.keys(marks).forEach(function (key) { remove(marks[key].highlight); });
            (list || []).forEach(add);
            return true;
        },
        addHighlight: add,
        removeHighlight: remove,
        clearSelection: function () {
            var selection = window.getSelection();
            if (selection) selection.removeAllRanges();
            return true;
        }
    };
})();
