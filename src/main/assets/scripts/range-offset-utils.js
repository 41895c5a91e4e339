/*
 * Character offsets in the chapter's body text to DOM ranges and back. The offsets count the body's
 * text nodes in document order and one character for each <br>, as the app's chapter text does.
 */
ValnoTra.RangeOffsetUtils = (function () {
    function pieces() {
        var nodes = [];
        var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT | NodeFilter.SHOW_ELEMENT, null, false);
        while (walker.nextNode()) {
            var node = walker.currentNode;
            if (node.nodeType === Node.ELEMENT_NODE) {
                if (node.nodeName.toLowerCase() === 'br') nodes.push(node);
                continue;
            }
            var parent = node.parentNode.nodeName.toLowerCase();
            if (parent !== 'script' && parent !== 'style') nodes.push(node);
        }
        return nodes;
    }

    function lengthOf(node) {
        return node.nodeType === Node.TEXT_NODE ? node.nodeValue.length : 1;
    }

    // The text node and the offset in it for a body text offset.
    function locate(offset) {
        var nodes = pieces();
        var passed = 0;
        var last = null;
        for (var i = 0; i < nodes.length; i++) {
            var length = lengthOf(nodes[i]);
            if (nodes[i].nodeType === Node.TEXT_NODE) {
                last = nodes[i];
                if (offset <= passed + length) return { node: nodes[i], offset: offset - passed };
            }
            passed += length;
        }
        return last ? { node: last, offset: last.nodeValue.length } : null;
    }

    // The body text offset of a range boundary.
    function offsetOf(container, offsetInContainer) {
        var boundary = document.createRange();
        boundary.setStart(container, offsetInContainer);
        var nodes = pieces();
        var passed = 0;
        for (var i = 0; i < nodes.length; i++) {
            if (nodes[i] === container) return passed + offsetInContainer;
            var nodeRange = document.createRange();
            nodeRange.selectNode(nodes[i]);
            if (nodeRange.compareBoundaryPoints(Range.START_TO_START, boundary) >= 0) return passed;
            passed += lengthOf(nodes[i]);
        }
        return passed;
    }

    function rangeForOffsets(start, end) {
        var from = locate(start);
        var to = locate(end);
        if (!from || !to) return null;
        var range = document.createRange();
        range.setStart(from.node, from.offset);
        range.setEnd(to.node, to.offset);
        return range;
    }

    // Wraps each text piece of a range in a span made by makeSpan; returns the spans.
    function wrapRange(range, makeSpan) {
        var spans = [];
        pieces().forEach(function (node) {
            if (node.nodeType !== Node.TEXT_NODE || !range.intersectsNode(node)) return;
            var start = node === range.startContainer ? range.startOffset : 0;
            var end = node === range.endContainer ? range.endOffset : node.nodeValue.length;
            if (start >= end) return;
            var piece = node;
            if (start > 0) piece = piece.splitText(start);
            if (end - start < piece.nodeValue.length) piece.splitText(end - start);
            var span = makeSpan();
            piece.parentNode.insertBefore(span, piece);
            span.appendChild(piece);
            spans.push(span);
        });
        return spans;
    }

    function unwrap(span) {
        var parent = span.parentNode;
        while (span.firstChild) parent.insertBefore(span.firstChild, span);
        parent.removeChild(span);
        parent.normalize();
    }

    return {
        rangeForOffsets: rangeForOffsets,
        offsetsForRange: function (range) {
            return {
                startOffset: offsetOf(range.startContainer, range.startOffset),
                endOffset: offsetOf(range.endContainer, range.endOffset)
            };
        },
        textForOffsets: function (start, end) {
            var range = rangeForOffsets(start, end);
            return range ? range.toString() : '';
        },
        wrapRange: wrapRange,
        unwrap: unwrap,
        getPositionForOffset: function (offset) {
            var range = rangeForOffsets(offset, offset);
            if (!range) return null;
            var rects = range.getClientRects();
            var rect = rects.length ? rects[0] : range.startContainer.parentNode.getBoundingClientRect();
            return ValnoTra.Common.positionOfRect(rect);
        }
    };
})();
