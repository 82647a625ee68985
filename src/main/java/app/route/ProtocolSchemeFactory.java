/*
 * Builds scheme objects for the Thrift structs, with a single int id choosing both the dispatcher
 * class and the constructor argument in getScheme. Callers pick the id through constructor
 * overloads whose second parameter type, usually a tag class passed as a cast null, snaps the id
 * to one pair of neighbours. Every branch of getScheme calls new, so each call returns a fresh
 * object.
 */
package app.route;

public final class ProtocolSchemeFactory implements scheme.SchemeFactory {

    /**
     * The tag overloads only produce ids 0 to 27, but the field is public and can be reassigned
     * after construction.
     */
    public int scheme;

    /**
     * The id is read on every call to getScheme(), so changing scheme later changes what gets built.
     */
    public ProtocolSchemeFactory(int scheme) {
        this.scheme = scheme;
    }

    // Builds the scheme chosen by the id this factory was created with.
    @Override
    public final scheme.IScheme getScheme() {
        // Even ids build a SchemeDispatcher and odd ids a TupleSchemeDispatcher. 27 and any id outside
        // 0–26 fall to default.
        switch (scheme) {
            // Cases 0 to 5 choose among the no-arg, Object and MapTileDTOSchemeTag constructors.
            // From 6 on, the argument is id / 2, so 10 gives SchemeDispatcher(5) and 11 gives
            // TupleSchemeDispatcher(5).
            case 0:
                return new SchemeDispatcher();
            case 1:
                return new TupleSchemeDispatcher();
            case 2:
                return new SchemeDispatcher((Object) null);
            case 3:
                return new TupleSchemeDispatcher((Object) null);
            case 4:
                return new SchemeDispatcher((MapTileDTOSchemeTag) null);
            case 5:
                return new TupleSchemeDispatcher((MapTileDTOSchemeTag) null);
            case 6:
                return new SchemeDispatcher(3);
            case 7:
                return new TupleSchemeDispatcher(3);
            case 8:
                return new SchemeDispatcher(4);
            case 9:
                return new TupleSchemeDispatcher(4);
            case 10:
                return new SchemeDispatcher(5);
            case 11:
                return new TupleSchemeDispatcher(5);
            case 12:
                return new SchemeDispatcher(6);
            case 13:
                return new TupleSchemeDispatcher(6);
            case 14:
                return new SchemeDispatcher(7);
            case 15:
                return new TupleSchemeDispatcher(7);
            case 16:
                return new SchemeDispatcher(8);
            case 17:
                return new TupleSchemeDispatcher(8);
            case 18:
                return new SchemeDispatcher(9);
            case 19:
                return new TupleSchemeDispatcher(9);
            case 20:
                return new SchemeDispatcher(10);
            case 21:
                return new TupleSchemeDispatcher(10);
            case 22:
                return new SchemeDispatcher(11);
            case 23:
                return new TupleSchemeDispatcher(11);
            case 24:
                return new SchemeDispatcher(12);
            case 25:
                return new TupleSchemeDispatcher(12);
            case 26:
                return new SchemeDispatcher(13);
            // Id 27 lands here and yields TupleSchemeDispatcher(13), the partner of id 26; so does
            // any id below 0 or above 27, such as 40.
            default:
                return new TupleSchemeDispatcher(13);
        }
    }

    // Each tag overload keeps one of two neighbouring ids and falls back to the lower one.
    public ProtocolSchemeFactory(int scheme, VariantSevenFactoryTag tag) {
        this(scheme != 15 ? 14 : 15);
    }

    public ProtocolSchemeFactory(int scheme, VariantElevenFactoryTag tag) {
        this(scheme != 23 ? 22 : 23);
    }

    public ProtocolSchemeFactory(int scheme, VariantEightFactoryTag tag) {
        this(scheme != 17 ? 16 : 17);
    }

    public ProtocolSchemeFactory(int scheme, VariantThirteenFactoryTag tag) {
        // Only this overload yields id 27: passing 27 keeps it, while 26 or any other id becomes
        // 26 and builds SchemeDispatcher(13).
        this(scheme != 27 ? 26 : 27);
    }

    public ProtocolSchemeFactory(int scheme, int marker) {
        // An id of 1 builds TupleSchemeDispatcher(), and any other id, such as 5, becomes 0 and
        // builds SchemeDispatcher().
        this(scheme != 1 ? 0 : 1);
    }

    public ProtocolSchemeFactory(int scheme, VariantSixFactoryTag tag) {
        this(scheme != 13 ? 12 : 13);
    }

    public ProtocolSchemeFactory(int scheme, VariantThreeFactoryTag tag) {
        this(scheme != 7 ? 6 : 7);
    }

    public ProtocolSchemeFactory(int scheme, VariantTwelveFactoryTag tag) {
        this(scheme != 25 ? 24 : 25);
    }

    /**
     * With an Object tag, 3 stays 3 and builds TupleSchemeDispatcher(null), and any other id
     * becomes 2. A null cast to a specific tag type selects that tag's overload instead of this
     * one.
     */
    public ProtocolSchemeFactory(int scheme, Object tag) {
        this(scheme != 3 ? 2 : 3);
    }

    public ProtocolSchemeFactory(int scheme, VariantTenFactoryTag tag) {
        this(scheme != 21 ? 20 : 21);
    }

    public ProtocolSchemeFactory(int scheme, MapTileDTOSchemeTag tag) {
        this(scheme != 5 ? 4 : 5);
    }

    /**
     * PlaceCategory registers ids 8 and 9 through this overload, giving SchemeDispatcher(4) and
     * TupleSchemeDispatcher(4).
     */
    public ProtocolSchemeFactory(int scheme, PlaceCategoryFactoryTag tag) {
        this(scheme != 9 ? 8 : 9);
    }

    public ProtocolSchemeFactory(int scheme, VariantFiveFactoryTag tag) {
        this(scheme != 11 ? 10 : 11);
    }

    public ProtocolSchemeFactory(int scheme, VariantNineFactoryTag tag) {
        this(scheme != 19 ? 18 : 19);
    }
}
