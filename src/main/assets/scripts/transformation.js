/* Page transformation: the scale the reader's zoom sets (--BF__scale) on the document. */
ValnoTra.Transformation = {
    scale: function () {
        var value = parseFloat(getComputedStyle(document.documentElement).getPropertyValue('--BF__scale'));
        return isNaN(value) ? 1 : value;
    }
};
