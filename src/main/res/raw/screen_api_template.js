// The page's screen size and window moves go through ScreenBridge.
Object.defineProperty(screen, 'width', { get: function () { return screenBridge.getWidth(); } });
Object.defineProperty(screen, 'height', { get: function () { return screenBridge.getHeight(); } });
window.resizeTo = function (w, h) { screenBridge.resizeTo(w, h); };
window.moveTo = function (x, y) { screenBridge.moveTo(x, y); };
