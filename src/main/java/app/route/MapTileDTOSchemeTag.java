package app.route;

// Constructor tag: only keeps two merged constructors apart; never instantiated.
final class MapTileDTOSchemeTag {
}
