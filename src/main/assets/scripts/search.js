/* Search and read-aloud term marks over body text offsets. */
ValnoTra.Search = (function () {
    var utils = ValnoTra.RangeOffsetUtils;
    var spans = [];

    function removeAllTerms() {
        spans.forEach(utils.unwrap);
        spans = [];
        return true;
    }

    function setTerms(list) {
        (list || []).forEach(function (term) {
            var range = utils.rangeForOffsets(term.startOffset, term.endOffset);
            if (!range) return;
            spans = spans.concat(utils.wrapRange(range, function () {
                var span = document.createElement('span');
                span.className = 'valnotra-search-term';
                return span;
            }));
        });
        return spans.length;
    }

    return {
        setTerms: setTerms,
        setTermsAndRemovePrevious: function (list) {
            removeAllTerms();
            return setTerms(list);
        },
        removeAllTerms: removeAllTerms
    };
})();
