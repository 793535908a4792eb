// The MAG250 API: the object by which a portal's page finds its set-top box.
window.gSTB = window.gSTB || {};
