/* Reader font: @font-face rules for the chosen family, served by the app under their paths. */
ValnoTra.Font = (function () {
    var STYLE_ID = 'valnotra-font-faces';

    function clear() {
        var old = document.getElementById(STYLE_ID);
        if (old) old.parentNode.removeChild(old);
    }

    return {
        setFontFamily: function (familyName, configurations) {
            clear();
            var rules = (configurations || []).map(function (configuration) {
                return '@font-face { font-family: "' + familyName + '"; src: url("' + configuration.path + '");' +
                    ' font-weight: ' + (configuration.weight || 'normal') + '; font-style: ' + (configuration.style || 'normal') + '; }';
            });
            var style = document.createElement('style');
            style.id = STYLE_ID;
            style.textContent = rules.join('\n');
            document.head.appendChild(style);
            ValnoTra.Common.setProperty('--BF__fontFamily', '"' + familyName + '"');
            if (document.fonts && document.fonts.load) {
                document.fonts.load('1em "' + familyName + '"').then(function (faces) {
                    ValnoTra.bridge(faces.length ? 'onFontLoaded' : 'onFontFailed');
                }, function () {
                    ValnoTra.bridge('onFontFailed');
                });
            } else {
                ValnoTra.bridge('onFontLoaded');
            }
            return true;
        },
        setDefaultFont: function () {
            clear();
            ValnoTra.Common.removeProperty('--BF__fontFamily');
            return true;
        }
    };
})();
