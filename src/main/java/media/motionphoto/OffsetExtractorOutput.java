/*
 * Wraps an extractor output so that seek maps report positions shifted by timeOffsetUs; j and n
 * are forwarded unchanged.
 */
package media.motionphoto;

import nd.a0_2;
import nd.k_2;
import nd.x_2;
import nd.y_2;

public final class OffsetExtractorOutput implements k_2 {
    private final k_2 output;
    private final long timeOffsetUs;

    public OffsetExtractorOutput(long timeOffsetUs, k_2 extractorOutput) {
        this.timeOffsetUs = timeOffsetUs;
        this.output = extractorOutput;
    }

    @Override
    public void j() {
        this.output.j();
    }

    @Override
    public a0_2 n(int id, int type) {
        return this.output.n(id, type);
    }

    @Override
    public void q(final x_2 seekMap) {
        // Shifts the position of every seek point by the offset
        this.output.q(new x_2() {
            @Override
            public boolean e() {
                return seekMap.e();
            }

            @Override
            public x_2.a_2 g(long timeUs) {
                // Keeps each seek point's a and adds timeOffsetUs to its b, so with an offset of
                // 700 a point with b 40 becomes 740. The wrapped e and i results pass through.
                x_2.a_2 seekPoints = seekMap.g(timeUs);
                return new x_2.a_2(new y_2(seekPoints.a.a, seekPoints.a.b + OffsetExtractorOutput.this.timeOffsetUs), new y_2(seekPoints.b.a, seekPoints.b.b + OffsetExtractorOutput.this.timeOffsetUs));
            }

            @Override
            public long i() {
                return seekMap.i();
            }
        });
    }
}
