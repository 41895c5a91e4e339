/* EPUB CFIs of the chapter, through futurepress's EpubCFI, to and from chapter positions. */
ValnoTra.CFI = (function () {
    var basePath = '';

    function firstNodeAt(position) {
        var nodes = ValnoTra.RangeOffsetUtils && document.body ? document.body.querySelectorAll('*') : [];
        for (var i = 0; i < nodes.length; i++) {
            if (nodes[i].children.length) continue;
            var at = ValnoTra.Common.positionOfElement(nodes[i]);
            if (at !== null && at >= position) return nodes[i];
        }
        return document.body;
    }

    return {
        setCFIBasePath: function (path) {
            basePath = path;
            return true;
        },
        getCFIForPosition: function (position) {
            try {
                var element = firstNodeAt(parseFloat(position));
                return new EPUBJS.EpubCFI().generateCfiFromElement(element, basePath);
            } catch (error) {
                ValnoTra.bridge('onErrorMessage', 'CFI: ' + error);
                return null;
            }
        },
        getPositionForCFI: function (cfi) {
            try {
                var range = new EPUBJS.EpubCFI().generateRangeFromCfi(cfi, document);
                if (!range) return null;
                var rects = range.getClientRects();
                var rect = rects.length ? rects[0] : range.startContainer.parentNode.getBoundingClientRect();
                return ValnoTra.Common.positionOfRect(rect);
            } catch (error) {
                ValnoTra.bridge('onErrorMessage', 'CFI: ' + error);
                return null;
            }
        }
    };
})();
