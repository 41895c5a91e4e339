/* Fixed-layout pages: the page size from the book's viewport meta, shown without zooming. */
ValnoTra.Fixed = (function () {
    function viewport() {
        var meta = document.querySelector('meta[name="viewport"]');
        var size = {};
        (meta ? meta.getAttribute('content') : '').split(',').forEach(function (part) {
            var pair = part.split('=');
            if (pair.length === 2) size[pair[0].trim()] = parseFloat(pair[1]);
        });
        return size;
    }

    function pageSize() {
        var size = viewport();
        var width = size.width || document.documentElement.scrollWidth;
        var height = size.height || document.documentElement.scrollHeight;
        return { width: width, height: height, state: size.width ? 'REAL' : 'TEMPORARY' };
    }

    return {
        getPageSize: pageSize,
        disableZooming: function () {
            var meta = document.querySelector('meta[name="viewport"]');
            if (!meta) {
                meta = document.createElement('meta');
                meta.setAttribute('name', 'viewport');
                document.head.appendChild(meta);
            }
            var size = pageSize();
            meta.setAttribute('content', 'width=' + size.width + ', height=' + size.height + ', user-scalable=no');
            return true;
        },
        forceSize: function () {
            var size = pageSize();
            document.documentElement.style.width = size.width + 'px';
            document.documentElement.style.height = size.height + 'px';
            document.body.style.overflow = 'hidden';
            return true;
        }
    };
})();
