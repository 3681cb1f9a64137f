/*
 * Identity key for a resource, built from its package name and id. Equality, hash code, string
 * form and the digest update all come from one describe string, so they always agree. For example,
 * package app.pkg with id 0x7f080001 gives
 * PackageResourceKey{packageName=app.pkg,resId=2131230721}.
 */
package app.thumbnail;

import android.content.res.Resources;

import java.security.MessageDigest;

public class PackageResourceKey implements z1.f_2 {

  public final String packageName;
  public final int resId;

  public PackageResourceKey(Resources resources, int resId) {
    // getResourcePackageName throws Resources.NotFoundException for an unknown id, so a key can
    // only be built for an existing resource.
    this.packageName = resources.getResourcePackageName(resId);
    this.resId = resId;
  }

  public String describe() {
    StringBuilder sb =
        new StringBuilder()
            .append("PackageResourceKey{")
            .append("packageName=")
            .append(this.packageName)
            .append(",")
            .append("resId=")
            .append(this.resId)
            .append('}');
    return sb.toString();
  }

  @Override
  public final boolean equals(Object oth) {
    return oth instanceof PackageResourceKey
        && this.describe().equals(((PackageResourceKey) oth).describe());
  }

  @Override
  public final int hashCode() {
    return this.describe().hashCode();
  }

  @Override
  public final String toString() {
    return describe();
  }

  @Override
  public final void b(MessageDigest messageDigest) {
    messageDigest.update(this.describe().getBytes(z1.f_2.a));
  }
}
