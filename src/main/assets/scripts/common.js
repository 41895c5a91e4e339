/* Reader page basics: CSS settings as custom properties on <html>, page size, element positions. */
var ValnoTra = window.ValnoTra || {};
window.ValnoTra = ValnoTra;

ValnoTra.bridge = function (name) {
    var bridge = window.ValnoTraAppBridge;
    if (bridge && bridge[name]) {
        bridge[name].apply(bridge, Array.prototype.slice.call(arguments, 1));
    }
};

ValnoTra.Common = (function () {
    // Properties whose value is a class name put on <html>, the old one taken off.
    var classProperties = ['--BF__scrollMode', '--BF__direction', '--BF__fontStyle'];
    var root = document.documentElement;

    function setProperty(name, value) {
        if (classProperties.indexOf(name) >= 0) {
            var old = root.style.getPropertyValue(name).trim();
            if (old) root.classList.remove(old);
            if (value) root.classList.add(value);
        }
        if (value === null || value === undefined || value === '') {
            root.style.removeProperty(name);
        } else {
            root.style.setProperty(name, value);
        }
        return true;
    }

    function isScrollMode() {
        return root.classList.contains('valnotra-scroll-on');
    }

    // Where a point of the document lies in the chapter: 0 at its start, 1 at its end.
    function positionOfRect(rect) {
        var scroller = document.scrollingElement || root;
        if (isScrollMode()) {
            return (rect.top + window.scrollY) / Math.max(scroller.scrollHeight, 1);
        }
        var left = rect.left + window.scrollX;
        if (root.classList.contains('valnotra-direction-rtl')) {
            return (left - scroller.clientWidth) / Math.max(scroller.scrollWidth, 1);
        }
        return left / Math.max(scroller.scrollWidth, 1);
    }

    function positionOfElement(element) {
        return element ? positionOfRect(element.getBoundingClientRect()) : null;
    }

    return {
        setProperty: setProperty,
        removeProperty: function (name) { return setProperty(name, null); },
        setProperties: function (properties) {
            for (var key in properties) document.body.style[key] = properties[key];
            return true;
        },
        setLanguage: function (language) {
            if (language) root.setAttribute('lang', language);
            return true;
        },
        isScrollMode: isScrollMode,
        positionOfRect: positionOfRect,
        positionOfElement: positionOfElement,
        getContentSize: function () {
            var scroller = document.scrollingElement || root;
            var ratio = window.devicePixelRatio || 1;
            return { width: scroller.scrollWidth * ratio, height: scroller.scrollHeight * ratio, state: 'REAL' };
        },
        getLinkedElementPosition: function (anchorId) {
            var element = document.getElementById(anchorId) || document.getElementsByName(anchorId)[0];
            return positionOfElement(element);
        },
        getLinkedElementPositionById: function (id) {
            return positionOfElement(document.getElementById(id));
        }
    };
})();

document.addEventListener('DOMContentLoaded', function () {
    ValnoTra.bridge('onDocumentLoaded');
});
window.addEventListener('error', function (event) {
    ValnoTra.bridge('onErrorMessage', String(event.message));
});
