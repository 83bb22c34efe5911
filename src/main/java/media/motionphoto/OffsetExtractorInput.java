package media.motionphoto;

import nd.j_2;
import nd.s_2;

// Reports positions relative to a fixed start offset of the wrapped input
final class OffsetExtractorInput extends s_2 {
    private final long offset;

    /**
     * The wrapped input must already stand at or past offset. Reported values are shifted down;
     * for example, a length of 1000 with offset 700 reads as 300.
     */
    public OffsetExtractorInput(j_2 extractorInput, long offset) {
        super(extractorInput);
        xe.a_2.a(extractorInput.c() >= offset);
        this.offset = offset;
    }

    @Override
    public long a() {
        return super.a() - this.offset;
    }

    @Override
    public long c() {
        return super.c() - this.offset;
    }

    @Override
    public long g() {
        return super.g() - this.offset;
    }
}
